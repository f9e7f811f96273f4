package com.symero.planyourgramScheduler.views.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

/**
 * A simple {@link DialogFragment} subclass.
 */
public class TapAndHoldToolTipDialog extends DialogFragment {


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TapAndHoldToolTipDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tap_and_hold_tool_tip_dialog
                , container, false);
    }

}
