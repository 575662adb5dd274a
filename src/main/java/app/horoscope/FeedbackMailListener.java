package app.horoscope;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.allinone.gemini.About;

/**
 * Click handler on the About screen that opens a mail chooser addressed to the developer, with a
 * fixed subject.
 */
public final class FeedbackMailListener implements View.OnClickListener {
    public final About about;

    public FeedbackMailListener(About about) {
        this.about = about;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View w) {
        About SAF_INSTANCE = this.about;
        String[] arSendTo = {"developer@mail.example"};
        // The CC list holds one empty string, and the text extra below is empty, so the user
        // writes the message.
        String[] arSendCC = {""};
        Intent saf_intent_mail = new Intent(Intent.ACTION_SEND);
        saf_intent_mail.setData(Uri.parse("mailto:"));
        saf_intent_mail.setType("text/plain");
        saf_intent_mail.putExtra(Intent.EXTRA_EMAIL, arSendTo);
        saf_intent_mail.putExtra(Intent.EXTRA_CC, arSendCC);
        saf_intent_mail.putExtra(Intent.EXTRA_SUBJECT, "Hello, Developer...");
        saf_intent_mail.putExtra(Intent.EXTRA_TEXT, "");
        try {
            SAF_INSTANCE.startActivity(Intent.createChooser(saf_intent_mail, "Send mail..."));
            // About closes only once the chooser has started. If no activity matches, About stays
            // open and a short toast shows instead.
            SAF_INSTANCE.finish();
        } catch (ActivityNotFoundException exc_anf) {
            Toast.makeText(SAF_INSTANCE, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
