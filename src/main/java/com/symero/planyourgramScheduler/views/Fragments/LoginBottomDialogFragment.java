/*
 * Shows a bottom sheet that offers Instagram login, Facebook login or skipping, and reports the
 * chosen login to a listener passed in through the constructor. Each button drops the listener and
 * then dismisses the sheet, so at most one callback fires per sheet.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;

/**
 * The lint suppression is needed because the fragment has a constructor with arguments. When the
 * system recreates it through the empty constructor, the listener is null and the buttons only
 * dismiss.
 */
@SuppressLint("ValidFragment")
public class LoginBottomDialogFragment extends BottomSheetDialogFragment {

    public LoginBottomMenuListner loginBottomMenuListner;

    public LoginBottomDialogFragment(){}

    public LoginBottomDialogFragment(LoginBottomMenuListner loginBottomMenuListner){
        this.loginBottomMenuListner = loginBottomMenuListner;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_bottom_dialog, container, false);

        LinearLayout instagramLogin = view.findViewById(R.id.instagramLogin);
        LinearLayout facebookLogin = view.findViewById(R.id.facebookLogin);
        CustomFontTextView skipForNowSplash = view.findViewById(R.id.skipForNowSplash);


        instagramLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginBottomMenuListner != null)
                    loginBottomMenuListner.onInstaLoginClicked();
                // Cleared after the callback so that a second tap arriving before the sheet closes
                // cannot report the login again.
                loginBottomMenuListner = null;
                // dismissAllowingStateLoss lets the sheet close even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        facebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginBottomMenuListner != null)
                    loginBottomMenuListner.onFbLoginClicked();
                loginBottomMenuListner = null;
                dismissAllowingStateLoss();
            }
        });

        skipForNowSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping sends no callback; it only drops the listener and closes the sheet.
                loginBottomMenuListner = null;
                dismissAllowingStateLoss();
            }
        });

        return view;
    }


    /**
     * Callbacks for the two login choices only; skipping has none.
     */
    public interface LoginBottomMenuListner {
        void onInstaLoginClicked();
        void onFbLoginClicked();
    }



}
