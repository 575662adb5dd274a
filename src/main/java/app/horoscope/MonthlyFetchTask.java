package app.horoscope;

import com.allinone.gemini.Monthly;

public final class MonthlyFetchTask implements Runnable {
    public final Monthly activity;

    public MonthlyFetchTask(Monthly activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Monthly monthly = this.activity;
        StringBuilder heading = new StringBuilder();
        StringBuilder date = new StringBuilder();
        StringBuilder body = new StringBuilder();
        try {
            // Every lookup runs before any append, so a failure here leaves heading, body and date
            // all empty.
            e.a.h.f document = ((e.a.f.c_2) d.c.b.b.a.b("https://www.astrology-zodiac-signs.com/horoscope/gemini/monthly/")).b();
            String title = document.S();
            e.a.j.c_2 pelEls = document.O("p");
            String tomorrowDate = document.J("monthlyDate").j();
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
                    body.append("\n\n").append("Have A Nice Month !");
                    monthly.progress.cancel();
                }
                i++;
            }
        } catch (Exception exc_html) {
        }
        // Any exception is swallowed and this still posts what was appended. A full body reads
        // "\n<first>\n\n<second>\n\nHave A Nice Month !".
        monthly.runOnUiThread(new MonthlyUpdateTask(monthly, body, heading, date));
    }
}
