/*
 * Opens the Characteristic screen on a click by starting it with an explicit intent built from the
 * MainActivity given to the constructor.
 */
package app.horoscope;

import android.content.Intent;
import android.view.View;

import com.allinone.gemini.Characteristic;
import com.allinone.gemini.MainActivity;

public final class CharacteristicClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CharacteristicClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View w) {
        MainActivity mainActivity = this.activity;
        // The clicked view w is not read; only the stored activity decides the context and the
        // target screen.
        mainActivity.startActivity(new Intent(mainActivity, Characteristic.class));
    }
}
