package com.symero.planyourgramScheduler.screens.dashboard.fragments;

import androidx.fragment.app.FragmentActivity;

/**
 * Lets callers reach the hosting activity through this single method.
 */
public interface ActivityHost {
    FragmentActivity requireActivity();
}
