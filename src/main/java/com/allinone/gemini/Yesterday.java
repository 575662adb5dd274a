/*
 * Supplies a YesterdayFetchTask as the runnable HoroscopeActivity starts on its background thread.
 */
package com.allinone.gemini;

import app.horoscope.YesterdayFetchTask;

public class Yesterday extends HoroscopeActivity {
    @Override
    protected Runnable fetchTask() {
        return new YesterdayFetchTask(this);
    }
}
