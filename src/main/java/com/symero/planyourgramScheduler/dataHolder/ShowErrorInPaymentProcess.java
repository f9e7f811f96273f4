/*
 * Shows a two-button popup with the given title and message on the given activity. Both buttons
 * only dismiss it, so the popup informs the user and offers no choice.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;

public class ShowErrorInPaymentProcess {



    public void showDialog(Activity activity,String title,String msg){
        final Dialog dialog = new Dialog(activity);
        // The popup cannot be cancelled, so back presses and outside taps leave it open; the two
        // buttons are the only way to close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.two_btn_popus);
        // Replaces the dialog window's default background with transparent, so only the layout's
        // own drawing is seen.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // These casts require two_btn_popus to contain all four ids with exactly these view types.
        // Otherwise a ClassCastException or NullPointerException is thrown before the popup is
        // shown.
        ProximaNovaBold titleTxt= (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
        CustomFontTextView messageTxt= (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
        ProximaNovaRegular okBtn= (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
        ProximaNovaRegular cancelBtn= (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);
        titleTxt.setText(title);
        messageTxt.setText(msg);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
