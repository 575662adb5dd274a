/*
 * Sets MainActivity's flagActive field to false each time it runs; when that happens depends on
 * whoever schedules this runnable.
 */
package app.horoscope;

import com.allinone.gemini.MainActivity;

public final class ClearFlagRunnable implements Runnable {
    public final MainActivity activity;

    public ClearFlagRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.flagActive = false;
    }
}
