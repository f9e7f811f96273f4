/*
 * Shows a non-cancelable two-button dialog with a given title and message. Either button sets the
 * static PlanGridFragment3.isNoDataFoundAlertShown flag to true and then dismisses. The flag is
 * therefore set only once the user closes the dialog, not when it first appears.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

public class ShowPopupForGettingErrorInJson{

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
                // The flag is static and shared beyond this dialog. Because both buttons set it to
                // the same value, it records that the dialog was closed but not which button was
                // pressed.
                PlanGridFragment3.isNoDataFoundAlertShown = true;
                dialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PlanGridFragment3.isNoDataFoundAlertShown = true;
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
