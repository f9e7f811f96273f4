/*
 * Shows a non-cancelable message with a title and one button that dismisses it; the button text
 * comes from the layout. The method always returns true and shows the dialog without checking
 * whether the activity is finishing.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;

public class OkButtonAlert {

    public boolean showDialog(final Activity activity, String title, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.single_btn_popup_with_title);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ProximaNovaBold textView_title =  (ProximaNovaBold) dialog.findViewById(R.id.twoBtnPopupTitle);
        CustomFontTextView textView_message = (CustomFontTextView) dialog.findViewById(R.id.twoBtnPopupMessage);
        // The single-button layout reuses the two-button ids for its title, message and OK views,
        // so these lookups depend on the layout keeping those ids.
        ProximaNovaRegular buttonOk = (ProximaNovaRegular) dialog.findViewById(R.id.okButtonTwoBtnPopup);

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

        dialog.show();

        return true;
    }
}
