/*
 * Offers a way to grant a missing permission. It shows a non-cancelable two-button dialog whose OK
 * button calls DataHandler.setRequestPermissionSetting with the activity and whose cancel button
 * just closes it.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class NoPermissionAlert {

    public void showDialog(final Activity activity, String title, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.two_btn_popus);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ProximaNovaBold textView_title =  (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
        CustomFontTextView textView_message = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
        ProximaNovaRegular buttonOk = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
        ProximaNovaRegular buttonCancel = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);

        textView_title.setText(title);
        textView_message.setText(message);

        buttonOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Any exception from the settings call is caught and printed, so the dialog still
                // closes on OK even if that hand-off fails.
                try {
                    DataHandler.setRequestPermissionSetting(activity);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Cancel leaves permissions unchanged. The caller gets no callback for either
                // button, so it has to check the permission again itself to learn the outcome.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
