package com.allinone.gemini;

import android.app.Activity;
import android.os.Bundle;

import app.horoscope.FeedbackMailListener;

/** About text and a feedback button that mails the developer. */
public class About extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        findViewById(R.id.feedback).setOnClickListener(new FeedbackMailListener(this));
    }
}
