package com.allinone.gemini;

import android.app.Activity;
import android.os.Bundle;

/** The sign's traits, a string resource in a scrollable view. */
public class Characteristic extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.characteristic);
    }
}
