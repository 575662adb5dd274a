/*
 * Starts the Monthly screen on a click through an explicit intent whose context is the held
 * MainActivity.
 */
package app.horoscope;

import android.content.Intent;
import android.view.View;

import com.allinone.gemini.MainActivity;
import com.allinone.gemini.Monthly;

public final class MonthlyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MonthlyClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View w) {
        MainActivity mainActivity = this.activity;
        // The clicked view is unused; only the stored activity decides the context and the target.
        mainActivity.startActivity(new Intent(mainActivity, Monthly.class));
    }
}
