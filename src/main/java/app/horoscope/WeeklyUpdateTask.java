/*
 * Sets Weekly's body, heading and date views from the three builders filled by the weekly fetch;
 * it is run through runOnUiThread so the views change only on the UI thread.
 */
package app.horoscope;

import com.allinone.gemini.Weekly;

public final class WeeklyUpdateTask implements Runnable {
    public final Weekly activity;
    public final StringBuilder body;
    public final StringBuilder date;
    public final StringBuilder heading;

    public WeeklyUpdateTask(Weekly weekly, StringBuilder body, StringBuilder heading, StringBuilder date) {
        this.activity = weekly;
        this.body = body;
        this.heading = heading;
        this.date = date;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Weekly weekly = this.activity;
        // toString is called here, once the fetch has finished appending, so the views get the
        // complete text.
        weekly.bodyText.setText(body.toString());
        weekly.headingText.setText(heading.toString());
        weekly.dateText.setText(date.toString());
    }
}
