package app.horoscope;

import com.allinone.gemini.Yesterday;

public final class YesterdayFetchTask implements Runnable {
    public final Yesterday activity;

    public YesterdayFetchTask(Yesterday yesterday) {
        this.activity = yesterday;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Yesterday yesterday = this.activity;
        StringBuilder heading = new StringBuilder();
        StringBuilder date = new StringBuilder();
        StringBuilder body = new StringBuilder();
        try {
            e.a.f.c_2 connection = (e.a.f.c_2) d.c.b.b.a.b("https://www.astrology-zodiac-signs.com/horoscope/gemini/yesterday/");
            e.a.h.f document = connection.b();
            String title =  document.S();
            e.a.j.c_2 pelEls = document.O("p");
            // Uses the same "DailyDate" key as Daily and Tomorrow.
            String tomorrowDate = document.J("DailyDate").j();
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
                    yesterday.progress.cancel();
                }
                i++;
            }
        } catch (Exception exc_html) {
        }
        // Any exception is swallowed and this still posts what was appended. No closing line is
        // added here.
        yesterday.runOnUiThread(new YesterdayUpdateTask(yesterday, body, heading, date));
    }
}
