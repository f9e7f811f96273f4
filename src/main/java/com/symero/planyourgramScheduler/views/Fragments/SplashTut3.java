package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

/**
 * Page 3 of the splash screen's tutorial pager (absent from the tree; written from SplashActivity's TutPagerAdapter).
 * It only inflates its layout.
 */
public class SplashTut3 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_tut3, container, false);
    }
}
