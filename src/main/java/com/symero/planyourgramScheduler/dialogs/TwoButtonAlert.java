/*
 * Shows a non-cancelable dialog with a caller-chosen title, message and button labels. Its OK
 * button opens the app's own store listing, and its cancel button just closes it. The listing is
 * opened in a new task through an ACTION_VIEW intent on a market URI. If no app on the device
 * handles that URI, the dialog stays open instead of closing, and the method returns true in every
 * case.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class TwoButtonAlert {

    public boolean showDialog(final Activity activity, String title,  String message,
                              String okBtnTitle, String cancelBtnTitle) {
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
        // Concatenating with an empty string turns a null label into the text "null" rather than
        // throwing.
        buttonOk.setText(""+okBtnTitle);
        buttonCancel.setText(""+cancelBtnTitle);

        buttonOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PackageManager pm = activity.getPackageManager();
                Intent appStartIntent =
                        pm.getLaunchIntentForPackage("com.instagram.android");
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK starts the store activity in its own task rather than on
                // top of this activity's task.
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                storeIntent.setData(Uri.parse("market://details?id=com.symero.planyourgramScheduler"));
                try {
                    activity.startActivity(storeIntent);
                } catch (ActivityNotFoundException e) {
                    return;
                }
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

        dialog.show();

        return true;
    }
}
