/*
 * Supplies a DailyFetchTask as the runnable HoroscopeActivity starts on its background thread.
 */
package com.allinone.gemini;

import app.horoscope.DailyFetchTask;

public class Daily extends HoroscopeActivity {
    @Override
    protected Runnable fetchTask() {
        return new DailyFetchTask(this);
    }
}
