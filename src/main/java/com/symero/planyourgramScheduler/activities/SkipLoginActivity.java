package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.symero.planyourgramScheduler.R;

/**
 * The login choice the splash screen opens from its "skip for now" link (absent from the tree; written from
 * SplashActivity, which starts it for request 11): it answers 12 for the Instagram login, 13 for the Facebook
 * (business) login, and nothing when left with back.
 */
public class SkipLoginActivity extends Activity {
    public static final int RESULT_INSTAGRAM_LOGIN = 12;
    public static final int RESULT_FACEBOOK_LOGIN = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_login);
        findViewById(R.id.skipLoginInstagram).setOnClickListener(v -> answer(RESULT_INSTAGRAM_LOGIN));
        findViewById(R.id.skipLoginFacebook).setOnClickListener(v -> answer(RESULT_FACEBOOK_LOGIN));
    }

    private void answer(int result) {
        setResult(result);
        finish();
    }
}
