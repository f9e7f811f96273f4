/*
 * Shows a non-cancelable notice with a caller-supplied title and message and a single "Okay"
 * button that closes it. Being static, it needs no instance. It skips showing when the activity is
 * finishing, but returns true in every case, so the result does not tell whether the dialog
 * appeared.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class DropboxFileDownloadedAlert {

    public static boolean showDialog(final Activity activity, String title, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.single_btn_popup_with_title);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ProximaNovaBold textView_title =  (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
        CustomFontTextView textView_message = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
        ProximaNovaRegular buttonOk = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);

        // The label is set in code, which overrides whatever text the layout gives this button.
        buttonOk.setText("Okay");
        textView_title.setText(title);
        textView_message.setText(message);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        if (!activity.isFinishing()) {
            dialog.show();
        }

        return true;
    }
}
