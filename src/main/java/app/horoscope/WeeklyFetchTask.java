package app.horoscope;

import com.allinone.gemini.Weekly;

/**
 * Every lookup runs before any append, so a failure leaves all three builders empty.
 */
public final class WeeklyFetchTask implements Runnable {
    public final Weekly activity;

    public WeeklyFetchTask(Weekly weekly) {
        this.activity = weekly;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Weekly weekly = this.activity;
        StringBuilder heading = new StringBuilder();
        StringBuilder date = new StringBuilder();
        StringBuilder body = new StringBuilder();
        try {
            e.a.h.f document = ((e.a.f.c_2) d.c.b.b.a.b("https://www.astrology-zodiac-signs.com/horoscope/gemini/weekly/")).b();
            String title = document.S();
            e.a.j.c_2 pelEls = document.O("p");
            String tomorrowDate = document.J("WeeklyDate").j();
            e.a.h.h firstPara = pelEls.i();
            heading.append("\n").append(title);
            body.append("\n").append(firstPara.P());
            body.append("\n");
            date.append("\n").append(tomorrowDate);
            // i counts from 1, so the branch fires on the second element. Progress is cancelled
            // only if that element exists.
            int i = 1;
            for (e.a.h.h elTmp : pelEls) {
                // The second paragraph completes the text
                if (i == 2) {
                    body.append("\n").append(elTmp.P());
                    body.append("\n\n").append("Have A Nice Week !");
                    weekly.progress.cancel();
                }
                i++;
            }
        } catch (Exception exc_html) {
        }
        // Any exception is swallowed and this still posts what was appended. A full body reads
        // "\n<first>\n\n<second>\n\nHave A Nice Week !".
        weekly.runOnUiThread(new WeeklyUpdateTask(weekly, body, heading, date));
    }
}
