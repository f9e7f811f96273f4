/*
 * Shows a non-cancelable, transparent dialog with a spinning progress image and closes it on
 * hideDialog. The dialog is kept in a field, so showDialog and hideDialog must be called as a pair
 * on the same instance.
 */
package com.symero.planyourgramScheduler.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.symero.planyourgramScheduler.R;

public class SpySearchLoaderAlert {

    Dialog dialog;
   public boolean showDialog(final Activity activity, String title, String message)
    {
         dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.spy_search_loader);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView imageViewProgress=(ImageView)dialog.findViewById(R.id.progressbar_spy);
        imageViewProgress.setVisibility(View.VISIBLE);
        imageViewProgress.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.progressbar));
        dialog.show();
        return true;
    }

    /**
     * Must follow showDialog on this instance, since the field is null before then. A second
     * showDialog replaces the field, which leaves the first dialog out of reach of this method.
     */
    public void hideDialog()
    {
        dialog.dismiss();
    }

}
