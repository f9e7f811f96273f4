/*
 * Shows a non-cancelable two-button dialog with the given title and message; both buttons only
 * dismiss it, so the choice has no effect beyond closing. Nothing is shown if the activity is
 * already finishing, which keeps a window from being attached to an activity on its way out. The
 * method returns true either way.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class ImageLimitWarningAlert {


    public boolean showDialog(final Activity activity, String title, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.two_btn_popus);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ProximaNovaBold textView_title =  (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
        CustomFontTextView textView_message = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
        // Both button labels come from the two_btn_popus layout, since no text is set on them
        // here.
        ProximaNovaRegular buttonOk = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);
        ProximaNovaRegular buttonCancel = (ProximaNovaRegular) dialog.findViewById(R.id.cancelButtonTwoBtnPopup);

        textView_title.setText(title);
        textView_message.setText(message);

        buttonOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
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

        if (!activity.isFinishing()) {
            dialog.show();
        }

        return true;
    }
}
