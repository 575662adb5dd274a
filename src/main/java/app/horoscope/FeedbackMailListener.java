/*
 * Opens a chooser for a plain-text mail with a preset recipient, subject and empty body, then
 * closes the About screen it belongs to.
 */
package app.horoscope;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.allinone.gemini.About;

public final class FeedbackMailListener implements View.OnClickListener {
    public final About about;

    public FeedbackMailListener(About about) {
        this.about = about;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View w) {
        String[] arSendTo = {"developer@mail.example"};
        String[] arSendCC = {""};
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setData(Uri.parse("mailto:"));
        mail.setType("text/plain");
        // EXTRA_EMAIL and EXTRA_CC take String arrays with one entry per address; the CC array
        // here holds a single empty string.
        mail.putExtra(Intent.EXTRA_EMAIL, arSendTo);
        mail.putExtra(Intent.EXTRA_CC, arSendCC);
        mail.putExtra(Intent.EXTRA_SUBJECT, "Hello, Developer...");
        mail.putExtra(Intent.EXTRA_TEXT, "");
        try {
            // createChooser wraps the mail intent so the user picks the app each time instead of a
            // saved default.
            this.about.startActivity(Intent.createChooser(mail, "Send mail..."));
            // About closes only once the chooser has started. If no activity matches, About stays
            // open and a short toast shows instead.
            this.about.finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.about, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
