/*
 * Downloads the gemini daily page with Jsoup and takes its title, the text of elements with class
 * DailyDate, and the first two paragraphs. The network call and parsing run on whatever thread
 * calls run, while the three text views are set only inside a Runnable posted with runOnUiThread.
 * Daily's progress dialog is cancelled when the second paragraph is read or when any exception is
 * caught.
 */
package app.horoscope;

import com.allinone.gemini.HoroscopeActivity;
import com.allinone.gemini.Daily;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DailyFetchTask implements Runnable {
    public final Daily activity;

    public DailyFetchTask(Daily daily) {
        this.activity = daily;
    }

    @Override // java.lang.Runnable
    public void run() {
        Daily daily = this.activity;
        // The builders are final so the anonymous Runnable below can read them after the fetch has
        // filled them.
        final StringBuilder heading = new StringBuilder();
        final StringBuilder date = new StringBuilder();
        final StringBuilder body = new StringBuilder();
        try {
            Document document = Jsoup.connect(HoroscopeActivity.site() + "/horoscope/gemini/daily/").get();
            String title = document.title();
            Elements paragraphs = document.select("p");
            String dailyDate = document.getElementsByClass("DailyDate").text();
            Element firstPara = paragraphs.first();
            heading.append("\n").append(title);
            // If the page has no p elements, first returns null and this line throws, so the
            // heading keeps the title while the body gets only the failure line.
            body.append("\n").append(firstPara.text());
            body.append("\n");
            date.append("\n").append(dailyDate);
            // i counts from 1 so that it equals 2 on the second paragraph; with paragraphs A, B
            // and C the body gets A and B, and C is skipped.
            int i = 1;
            for (Element paragraph : paragraphs) {
                // The second paragraph completes the text
                if (i == 2) {
                    body.append("\n").append(paragraph.text());
                    body.append("\n\n").append("Have A Nice Day !");
                    daily.progress.cancel();
                }
                i++;
            }
        } catch (Exception e) {
            body.append("\n").append("Could not load the horoscope.");
            daily.progress.cancel();
        }
        // On an exception the body ends with a line saying so and the dialog is cancelled; this still
        // posts what was appended. A full body reads
        // "\n<first>\n\n<second>\n\nHave A Nice Day !".
        daily.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DailyFetchTask.this.activity.bodyText.setText(body.toString());
                DailyFetchTask.this.activity.headingText.setText(heading.toString());
                DailyFetchTask.this.activity.dateText.setText(date.toString());
            }
        });
    }
}
