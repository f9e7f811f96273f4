/*
 * looks up five buttons and a title text by id under a given view and wraps them in a binding.
 * bind checks them one at a time in a fixed order, and the first one not found ends the search
 * with a NullPointerException naming its id
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

import app.ui.view.ViewFinder;

public final class TabButtonsBinding implements j5.a {
    public final MaterialButton cancelButton;
    public final MaterialButton mediaButton;
    public final MaterialButton postButton;
    public final MaterialButton reelsButton;
    public final MaterialButton storiesButton;
    public final TextView titleText;

    public TabButtonsBinding(final MaterialButton cancelButton, final MaterialButton mediaButton, final MaterialButton postButton, final MaterialButton reelsButton, final MaterialButton storiesButton, final TextView titleText) {
        this.cancelButton = cancelButton;
        this.mediaButton = mediaButton;
        this.postButton = postButton;
        this.reelsButton = reelsButton;
        this.storiesButton = storiesButton;
        this.titleText = titleText;
    }

    /**
     * each lookup result is cast before its null check, so a view found with the right id but of
     * another class throws ClassCastException instead of reaching the missing-view message
     */
    public static TabButtonsBinding bind(final View view) {
        // i is set to each id just before that id's lookup, so when a check fails it names the
        // view that was missing
        int i = R.id.button_cancel;
        MaterialButton cancelButton = (MaterialButton) ViewFinder.findViewByIdRecursive(R.id.button_cancel, view);
        if (cancelButton != null) {
            i = R.id.button_to_media_collections;
            MaterialButton mediaButton = (MaterialButton) ViewFinder.findViewByIdRecursive(R.id.button_to_media_collections, view);
            if (mediaButton != null) {
                i = R.id.button_to_post;
                MaterialButton postButton = (MaterialButton) ViewFinder.findViewByIdRecursive(R.id.button_to_post, view);
                if (postButton != null) {
                    i = R.id.button_to_reels;
                    MaterialButton reelsButton = (MaterialButton) ViewFinder.findViewByIdRecursive(R.id.button_to_reels, view);
                    if (reelsButton != null) {
                        i = R.id.button_to_stories;
                        MaterialButton storiesButton = (MaterialButton) ViewFinder.findViewByIdRecursive(R.id.button_to_stories, view);
                        if (storiesButton != null) {
                            i = R.id.tv_title;
                            TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_title, view);
                            // bind returns only here; every failed check falls through past the
                            // nesting to the throw below
                            if (titleText != null) {
                                // the root view must be a ConstraintLayout
                                ConstraintLayout layout = (ConstraintLayout) view;
                                return new TabButtonsBinding(cancelButton, mediaButton, postButton, reelsButton, storiesButton, titleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name; with button_to_post
        // missing, i was last set to R.id.button_to_post and the message ends with that id's name
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
