package app.horoscope;

import com.allinone.gemini.Tomorrow;

/**
 * Copies the three builders into the Tomorrow text views; it touches views, so it is posted with
 * runOnUiThread. Empty builders leave blank text.
 */
public final class TomorrowUpdateTask implements Runnable {
    public final Tomorrow activity;
    public final StringBuilder body;
    public final StringBuilder date;
    public final StringBuilder heading;

    public TomorrowUpdateTask(Tomorrow tomorrow, StringBuilder body, StringBuilder heading, StringBuilder date) {
        this.activity = tomorrow;
        this.body = body;
        this.heading = heading;
        this.date = date;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Tomorrow this_apply = this.activity;
        StringBuilder body = this.body;
        StringBuilder heading = this.heading;
        StringBuilder date = this.date;
        this_apply.bodyText.setText(body.toString());
        this_apply.headingText.setText(heading.toString());
        this_apply.dateText.setText(date.toString());
    }
}
