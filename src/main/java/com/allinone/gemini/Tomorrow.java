/*
 * Supplies a TomorrowFetchTask as the runnable HoroscopeActivity starts on its background thread.
 */
package com.allinone.gemini;

import app.horoscope.TomorrowFetchTask;

public class Tomorrow extends HoroscopeActivity {
    @Override
    protected Runnable fetchTask() {
        return new TomorrowFetchTask(this);
    }
}
