package com.symero.planyourgramScheduler.screens.dashboard;

import android.view.View;

import com.symero.planyourgramScheduler.screens.login.LoginActivity;

/**
 * Maps a button's type code to a login entry mode; 0 opens sign-in and any other value, including
 * unexpected ones, opens sign-up.
 */
public final class LoginTypeClickListener implements View.OnClickListener {

    public final int type;
    public final LoginDashboardActivity activity;

    public LoginTypeClickListener(LoginDashboardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: // SIGN IN Btn Clicked
                activity.openLoginScreen(LoginActivity.EnterType.SIGN_IN);
                return;
            default: // SIGN UP Btn Clicked
                activity.openLoginScreen(LoginActivity.EnterType.SIGN_UP);
                return;
        }
    }

}
