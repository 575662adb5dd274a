/*
 * Supplies a WeeklyFetchTask as the runnable HoroscopeActivity starts on its background thread.
 */
package com.allinone.gemini;

import app.horoscope.WeeklyFetchTask;

public class Weekly extends HoroscopeActivity {
    @Override
    protected Runnable fetchTask() {
        return new WeeklyFetchTask(this);
    }
}
