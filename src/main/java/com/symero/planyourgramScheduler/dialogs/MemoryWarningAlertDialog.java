/*
 * Shows a non-cancelable two-button dialog with a caller-supplied title and message. The cancel
 * button always dismisses it. The OK button dismisses it only when memoryWarning was true at
 * creation, so with false the dialog can be closed only through cancel.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class MemoryWarningAlertDialog {

    public void showDialog(final Activity activity, final boolean memoryWarning,
                           String title, String message) {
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
                // memoryWarning is captured as a final parameter, so this branch is fixed for the
                // life of the dialog; a false value makes a press of OK do nothing.
                if(memoryWarning){
                    dialog.dismiss();
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
