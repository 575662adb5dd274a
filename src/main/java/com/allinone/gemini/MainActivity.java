/*
 * Wires each menu button to a click listener that is given this activity. It also guards Back with
 * flagActive, so a first press only shows a toast and posts a delayed runnable.
 */
package com.allinone.gemini;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import app.horoscope.AboutClickListener;
import app.horoscope.CharacteristicClickListener;
import app.horoscope.ClearFlagRunnable;
import app.horoscope.DailyClickListener;
import app.horoscope.MonthlyClickListener;
import app.horoscope.TomorrowClickListener;
import app.horoscope.WeeklyClickListener;
import app.horoscope.YesterdayClickListener;

/** The main menu. Back leaves only when pressed twice within two seconds. */
public class MainActivity extends Activity {
    /**
     * Set by the first Back press. While it is true, the next Back finishes the activity. Nothing
     * in this class sets it back to false, and it is public so code outside the class can.
     */
    public boolean flagActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.daily).setOnClickListener(new DailyClickListener(this));
        findViewById(R.id.tomorrow).setOnClickListener(new TomorrowClickListener(this));
        findViewById(R.id.yesterday).setOnClickListener(new YesterdayClickListener(this));
        findViewById(R.id.weekly).setOnClickListener(new WeeklyClickListener(this));
        findViewById(R.id.monthly).setOnClickListener(new MonthlyClickListener(this));
        findViewById(R.id.characteristic).setOnClickListener(new CharacteristicClickListener(this));
        findViewById(R.id.about).setOnClickListener(new AboutClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Second press while the flag is still set: let the normal Back behaviour finish the
        // activity.
        if (flagActive) {
            super.onBackPressed();
            return;
        }
        flagActive = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        // new Handler() binds to the calling thread's looper, here the main one, so the runnable
        // runs on the UI thread 2000 ms later.
        new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
    }
}
