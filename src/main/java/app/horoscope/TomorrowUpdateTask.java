/*
 * Puts the text gathered by TomorrowFetchTask into Tomorrow's body, heading and date views; it is
 * posted with runOnUiThread, so the view changes happen on the UI thread.
 */
package app.horoscope;

import com.allinone.gemini.Tomorrow;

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
        Tomorrow tomorrow = this.activity;
        // The builders are read only here, after the fetch has appended everything, so each
        // toString sees the final text.
        tomorrow.bodyText.setText(body.toString());
        tomorrow.headingText.setText(heading.toString());
        tomorrow.dateText.setText(date.toString());
    }
}
