/*
 * Writes the body, heading and date text built by MonthlyFetchTask into Monthly's three text
 * views; it is run through runOnUiThread so the views change only on the UI thread.
 */
package app.horoscope;

import com.allinone.gemini.Monthly;

public final class MonthlyUpdateTask implements Runnable {
    public final Monthly activity;
    public final StringBuilder body;
    public final StringBuilder date;
    public final StringBuilder heading;

    public MonthlyUpdateTask(Monthly monthly, StringBuilder body, StringBuilder heading, StringBuilder date) {
        this.activity = monthly;
        this.body = body;
        this.heading = heading;
        this.date = date;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Monthly monthly = this.activity;
        // toString is taken here, after the fetch has finished appending.
        monthly.bodyText.setText(body.toString());
        monthly.headingText.setText(heading.toString());
        monthly.dateText.setText(date.toString());
    }
}
