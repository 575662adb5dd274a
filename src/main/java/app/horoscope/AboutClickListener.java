/*
 * Opens the About screen on a click, using the MainActivity passed in as both the intent's context
 * and the caller of startActivity.
 */
package app.horoscope;

import android.content.Intent;
import android.view.View;

import com.allinone.gemini.About;
import com.allinone.gemini.MainActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AboutClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View w) {
        MainActivity mainActivity = this.activity;
        // The clicked view is ignored, so the result is the same whichever view this listener is
        // set on.
        mainActivity.startActivity(new Intent(mainActivity, About.class));
    }
}
