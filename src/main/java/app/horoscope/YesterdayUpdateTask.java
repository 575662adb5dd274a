/*
 * Copies the text built by YesterdayFetchTask into Yesterday's body, heading and date views; it is
 * posted with runOnUiThread, so the views are changed on the UI thread.
 */
package app.horoscope;

import com.allinone.gemini.Yesterday;

public final class YesterdayUpdateTask implements Runnable {
    public final Yesterday activity;
    public final StringBuilder body;
    public final StringBuilder date;
    public final StringBuilder heading;

    public YesterdayUpdateTask(Yesterday yesterday, StringBuilder body, StringBuilder heading, StringBuilder date) {
        this.activity = yesterday;
        this.body = body;
        this.heading = heading;
        this.date = date;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Yesterday yesterday = this.activity;
        // The builders are read only here, after all appends are done, so each toString returns
        // the finished text.
        yesterday.bodyText.setText(body.toString());
        yesterday.headingText.setText(heading.toString());
        yesterday.dateText.setText(date.toString());
    }
}
