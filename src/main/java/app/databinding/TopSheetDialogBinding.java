/*
 * Keeps the views of one top sheet dialog as final fields, set once by the constructor and never
 * changed, so code can reach each view by field instead of looking it up again. Nothing is checked
 * here: whatever the constructor receives, null included, is stored as is.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of the workspaces' top sheet (layout dialog_top_sheet), as TopSheetBindingFactory
 * finds them: the sheet in its coordinator, the list content, the user row, the progress overlay
 * and the offline label.
 */
public final class TopSheetDialogBinding implements j5.a {
    public final FrameLayout containerTopSheet;
    /**
     * A nested binding rather than a view: the sheet's list content has its own binding object,
     * and its views are reached through this field.
     */
    public final PostSortBinding workspacesContent;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout rootView;
    public final AppCompatImageView dialogImageViewUser;
    public final TextView dialogTextViewUser;
    public final View divider;
    public final ImageView imageViewPlatform;
    /**
     * Also a nested binding, for the progress overlay; its views are reached through it.
     */
    public final ProgressBarMediaBinding progressLayout;
    public final TextView textViewOffline;
    public final View backgroundView;
    public final ConstraintLayout userHolder;

    public TopSheetDialogBinding(FrameLayout containerTopSheet, PostSortBinding workspacesContent,
            CoordinatorLayout coordinatorLayout, ConstraintLayout rootView, AppCompatImageView dialogImageViewUser,
            TextView dialogTextViewUser, View divider, ImageView imageViewPlatform,
            ProgressBarMediaBinding progressLayout, TextView textViewOffline, View backgroundView,
            ConstraintLayout userHolder) {
        this.containerTopSheet = containerTopSheet;
        this.workspacesContent = workspacesContent;
        this.coordinatorLayout = coordinatorLayout;
        this.rootView = rootView;
        this.dialogImageViewUser = dialogImageViewUser;
        this.dialogTextViewUser = dialogTextViewUser;
        this.divider = divider;
        this.imageViewPlatform = imageViewPlatform;
        this.progressLayout = progressLayout;
        this.textViewOffline = textViewOffline;
        this.backgroundView = backgroundView;
        this.userHolder = userHolder;
    }

    /**
     * Returns rootView, the constraint layout passed fourth to the constructor, not the
     * coordinator or the sheet container.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
