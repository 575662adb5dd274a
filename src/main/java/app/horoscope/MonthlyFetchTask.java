/*
 * Fetches the gemini monthly page with Jsoup and collects its title, the text under class
 * monthlyDate and the first two paragraphs into three builders. It hands them to a
 * MonthlyUpdateTask posted on the UI thread, so only that posted task touches the views. Monthly's
 * progress dialog is cancelled on the second paragraph or on any caught exception.
 */
package app.horoscope;

import com.allinone.gemini.HoroscopeActivity;
import com.allinone.gemini.Monthly;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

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
            Document document = Jsoup.connect(HoroscopeActivity.site() + "/horoscope/gemini/monthly/").get();
            String title = document.title();
            Elements paragraphs = document.select("p");
            // If no element carries this class, text returns an empty string and the date view
            // shows only the leading newline.
            String monthlyDate = document.getElementsByClass("monthlyDate").text();
            Element firstPara = paragraphs.first();
            heading.append("\n").append(title);
            // With no p elements, first gives null and this call throws after the heading is
            // already set, so the heading still shows the title.
            body.append("\n").append(firstPara.text());
            body.append("\n");
            date.append("\n").append(monthlyDate);
            int i = 1;
            for (Element paragraph : paragraphs) {
                // The second paragraph completes the text
                if (i == 2) {
                    body.append("\n").append(paragraph.text());
                    body.append("\n\n").append("Have A Nice Month !");
                    monthly.progress.cancel();
                }
                i++;
            }
        } catch (Exception e) {
            body.append("\n").append("Could not load the horoscope.");
            monthly.progress.cancel();
        }
        // On an exception the body ends with a line saying so and the dialog is cancelled; this still
        // posts what was appended. A full body reads
        // "\n<first>\n\n<second>\n\nHave A Nice Month !".
        monthly.runOnUiThread(new MonthlyUpdateTask(monthly, body, heading, date));
    }
}
