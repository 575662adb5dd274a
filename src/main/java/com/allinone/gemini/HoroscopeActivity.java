package com.allinone.gemini;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

/**
 * One horoscope screen: heading, date and a scrollable body, filled by the screen's own fetch task,
 * which runs off the UI thread and cancels the progress dialog once the page is read or can't be.
 */
public abstract class HoroscopeActivity extends Activity {
    public ProgressDialog progress;
    public TextView headingText;
    public TextView dateText;
    public TextView bodyText;

    protected abstract Runnable fetchTask();

    /** The site's base address, read at each fetch: the horoscope.site setting, else the real site. */
    public static String site() {
        return System.getProperty("horoscope.site", "https://www.astrology-zodiac-signs.com");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horoscope);
        headingText = findViewById(R.id.heading);
        dateText = findViewById(R.id.date);
        bodyText = findViewById(R.id.body);
        // The fetch task cancels the dialog once the page is read or can't be; so does Back.
        progress = ProgressDialog.show(this, null, getString(R.string.loading), true, true);
        new Thread(fetchTask()).start();
    }
}
