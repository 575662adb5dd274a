package app.horoscope;

import com.allinone.gemini.HoroscopeActivity;
import com.allinone.gemini.Weekly;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Every lookup runs before any append, so a failure leaves the builders empty but for the line
 * that the catch adds to the body.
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
            Document document = Jsoup.connect(HoroscopeActivity.site() + "/horoscope/gemini/weekly/").get();
            String title = document.title();
            Elements paragraphs = document.select("p");
            String weeklyDate = document.getElementsByClass("WeeklyDate").text();
            Element firstPara = paragraphs.first();
            heading.append("\n").append(title);
            body.append("\n").append(firstPara.text());
            body.append("\n");
            date.append("\n").append(weeklyDate);
            // i counts from 1, so the branch fires on the second element. Progress is cancelled
            // only if that element exists.
            int i = 1;
            for (Element paragraph : paragraphs) {
                // The second paragraph completes the text
                if (i == 2) {
                    body.append("\n").append(paragraph.text());
                    body.append("\n\n").append("Have A Nice Week !");
                    weekly.progress.cancel();
                }
                i++;
            }
        } catch (Exception e) {
            body.append("\n").append("Could not load the horoscope.");
            weekly.progress.cancel();
        }
        // On an exception the body ends with a line saying so and the dialog is cancelled; this still
        // posts what was appended. A full body reads
        // "\n<first>\n\n<second>\n\nHave A Nice Week !".
        weekly.runOnUiThread(new WeeklyUpdateTask(weekly, body, heading, date));
    }
}
