/*
 * Binds the post actions layout by finding its cancel, repost and view buttons under a root view
 * and keeping all three. bind looks them up in that order and stops at the first one missing,
 * throwing a NullPointerException whose message carries that view's resource name; when all three
 * are found it returns a new binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

public final class PostActionsBinding implements j5.a {
    public final MaterialButton cancelButton;
    public final MaterialButton repostButton;
    public final MaterialButton viewButton;
    public PostActionsBinding(final MaterialButton cancelButton, final MaterialButton repostButton, final MaterialButton viewButton) {
        this.cancelButton = cancelButton;
        this.repostButton = repostButton;
        this.viewButton = viewButton;
    }

    public static PostActionsBinding bind(View rootView) {
        // id is advanced before each lookup so it always names the view that just failed; with
        // cancel and repost present but button_view absent, the message names R.id.button_view.
        int id = R.id.button_cancel;
        final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_cancel);
        if (cancelButton != null) {
            id = R.id.button_repost;
            final MaterialButton repostButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_repost);
            if (repostButton != null) {
                id = R.id.button_view;
                final MaterialButton viewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_view);
                if (viewButton != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    return new PostActionsBinding(cancelButton, repostButton, viewButton);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
