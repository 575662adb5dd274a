/*
 * Loads the gemini tomorrow page with Jsoup and gathers its title, the text of elements with class
 * DailyDate and the first two paragraphs. It then posts a TomorrowUpdateTask to put them into
 * Tomorrow's views on the UI thread. Tomorrow's progress dialog is cancelled when the second
 * paragraph is reached or an exception is caught.
 */
package app.horoscope;

import com.allinone.gemini.HoroscopeActivity;
import com.allinone.gemini.Tomorrow;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class TomorrowFetchTask implements Runnable {
    public final Tomorrow activity;

    public TomorrowFetchTask(Tomorrow tomorrow) {
        this.activity = tomorrow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Tomorrow tomorrow = this.activity;
        StringBuilder heading = new StringBuilder();
        StringBuilder date = new StringBuilder();
        StringBuilder body = new StringBuilder();
        try {
            Document document = Jsoup.connect(HoroscopeActivity.site() + "/horoscope/gemini/tomorrow/").get();
            String title = document.title();
            Elements paragraphs = document.select("p");
            // No matching element yields an empty string, so the date view would hold just the
            // newline.
            String tomorrowDate = document.getElementsByClass("DailyDate").text();
            Element firstPara = paragraphs.first();
            heading.append("\n").append(title);
            // An empty selection makes first return null, so this call throws and the heading,
            // already appended, is shown beside the failure line.
            body.append("\n").append(firstPara.text());
            body.append("\n");
            date.append("\n").append(tomorrowDate);
            // i is 2 only on the second pass; with paragraphs A, B and C the body becomes
            // "\nA\n\nB" and C is dropped.
            int i = 1;
            for (Element paragraph : paragraphs) {
                // The second paragraph completes the text
                if (i == 2) {
                    body.append("\n").append(paragraph.text());
                    tomorrow.progress.cancel();
                }
                i++;
            }
        } catch (Exception e) {
            body.append("\n").append("Could not load the horoscope.");
            tomorrow.progress.cancel();
        }
        // On an exception the body ends with a line saying so and the dialog is cancelled; this still
        // posts what was appended. No closing line is added here.
        tomorrow.runOnUiThread(new TomorrowUpdateTask(tomorrow, body, heading, date));
    }
}
