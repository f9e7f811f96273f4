/*
 * Displays a title and message in a non-cancelable single-button dialog; the button, labelled by
 * the layout, only dismisses it. The method returns true unconditionally and calls show without
 * checking whether the activity is finishing.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class ViewSearchResponseDialog {

    public boolean showDialog(final Activity activity, String title, String message)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.single_btn_popup_with_title);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ProximaNovaBold textView_title =  (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
        CustomFontTextView textView_message = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
        ProximaNovaRegular buttonOk = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);

        textView_title.setText(title);
        textView_message.setText(message);

        // The listener reaches the dialog through the final local, which is the only reference
        // this code keeps once the method returns.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return true;
    }
}
