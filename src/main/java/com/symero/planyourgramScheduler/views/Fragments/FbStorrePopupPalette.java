/*
 * Shows the palette upgrade popup, whose button starts FbShopActivity. Inflation happens in
 * onCreateView, and the listener is attached in onViewCreated when the view can be searched.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.FbShopActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;

public class FbStorrePopupPalette extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so container plays no part in resolving the root's layout
        // parameters.
        View view = inflater.inflate(R.layout.fb_store_popup_palette, null);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomFontTextView paletteUpgradeBtn = view.findViewById(R.id.paletteUpgradeBtn);
        paletteUpgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts FbShopActivity on each tap without closing this fragment.
                Intent intent = new Intent(getActivity(),FbShopActivity.class);
                startActivity(intent);
            }
        });
    }
}
