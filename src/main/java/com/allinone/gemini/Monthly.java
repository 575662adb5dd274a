/*
 * Supplies a MonthlyFetchTask as the runnable HoroscopeActivity starts on its background thread.
 */
package com.allinone.gemini;

import app.horoscope.MonthlyFetchTask;

public class Monthly extends HoroscopeActivity {
    @Override
    protected Runnable fetchTask() {
        return new MonthlyFetchTask(this);
    }
}
