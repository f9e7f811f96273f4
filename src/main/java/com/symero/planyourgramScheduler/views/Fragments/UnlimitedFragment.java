/*
 * Inflates the unlimited plan's layout, and on creation stores itself in the static
 * Store.unlimited so that Store can reach the live instance.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

/** Card for the unlimited plan in the store's pager; registers itself in Store.unlimited. */
public class UnlimitedFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the field refers to this instance even before its view exists; it
        // keeps whichever instance was created last.
        Store.unlimited = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlimited, container, false);
    }
}
