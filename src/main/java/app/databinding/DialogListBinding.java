/*
 * Binds the list dialog layout by checking four child views of a given root and keeping two of
 * them. bind looks the views up in turn and keeps the cancel button and recycler view; the
 * subtitle and title views must exist, but no reference to them is stored. The first missing view
 * ends the lookup with a NullPointerException that names it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

public final class DialogListBinding implements j5.a {
    public final MaterialButton cancelButton;
    public final RecyclerView recyclerView;

    public DialogListBinding(final MaterialButton cancelButton, final RecyclerView recyclerView) {
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
    }

    public static DialogListBinding bind(View rootView) {
        // id is advanced before each lookup, so it always holds the view that just failed; with
        // the button present but rv_list absent, id is R.id.rv_list and the message ends with that
        // resource name.
        int id = R.id.button_cancel;
        final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_cancel);
        if (cancelButton != null) {
            id = R.id.rv_list;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
            if (recyclerView != null) {
                id = R.id.tv_subtitle;
                if (ViewBindings.findChildViewById(rootView, R.id.tv_subtitle) != null) {
                    id = R.id.tv_title;
                    if (ViewBindings.findChildViewById(rootView, R.id.tv_title) != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        return new DialogListBinding(cancelButton, recyclerView);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
