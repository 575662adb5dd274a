/*
 * Fetches the gemini yesterday page with Jsoup and collects its title, the text of class DailyDate
 * elements and the first two paragraphs. It then posts a YesterdayUpdateTask so the views are
 * filled on the UI thread. Yesterday's progress dialog is cancelled once the second paragraph is
 * read or when an exception is caught.
 */
package app.horoscope;

import com.allinone.gemini.HoroscopeActivity;
import com.allinone.gemini.Yesterday;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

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
            Document document = Jsoup.connect(HoroscopeActivity.site() + "/horoscope/gemini/yesterday/").get();
            String title = document.title();
            Elements paragraphs = document.select("p");
            // Without a matching element the text is empty, so the date view shows only the
            // leading newline.
            String yesterdayDate = document.getElementsByClass("DailyDate").text();
            Element firstPara = paragraphs.first();
            heading.append("\n").append(title);
            // If the page has no p elements, first returns null and this call throws; the heading
            // already holds the title, and the body shows only the failure line.
            body.append("\n").append(firstPara.text());
            body.append("\n");
            date.append("\n").append(yesterdayDate);
            // i reaches 2 only on the second paragraph; given A, B and C the body becomes
            // "\nA\n\nB" and C is left out.
            int i = 1;
            for (Element paragraph : paragraphs) {
                // The second paragraph completes the text
                if (i == 2) {
                    body.append("\n").append(paragraph.text());
                    yesterday.progress.cancel();
                }
                i++;
            }
        } catch (Exception e) {
            body.append("\n").append("Could not load the horoscope.");
            yesterday.progress.cancel();
        }
        // On an exception the body ends with a line saying so and the dialog is cancelled; this still
        // posts what was appended. No closing line is added here.
        yesterday.runOnUiThread(new YesterdayUpdateTask(yesterday, body, heading, date));
    }
}
