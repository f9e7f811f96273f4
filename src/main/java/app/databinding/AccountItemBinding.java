/*
 * Inflates one of two list-row layouts and gathers one image view and two text views from it into
 * final fields, failing at once when any of them is absent. Both factory methods work the same
 * way: inflate without attaching to the parent, look up each required id in a fixed order, and
 * build the binding only when every lookup returned non-null. The id being looked up is kept in a
 * local, so the exception names the first view that was missing. Callers then reach the views
 * through the public fields or getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewFinder;
import com.symero.planyourgramScheduler.R;

public final class AccountItemBinding implements j5.a {
    public final ConstraintLayout root;

    public AccountItemBinding(ConstraintLayout root, AppCompatImageView avatarIcon, TextView connectText, TextView nameText, int layoutVariant) {
        this.root = root;
        this.avatarIcon = avatarIcon;
        this.connectText = connectText;
        this.nameText = nameText;
    }

    /**
     * Inflates list_item_account with attachToRoot false, so the parent only supplies layout
     * parameters and the caller must add the returned root itself. For example, if iv_user is
     * found but tv_connect is not, tv_name is never looked up and the NullPointerException message
     * ends with the resource name of tv_connect.
     */
    public static AccountItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_account, parent, false);
        int viewId = R.id.iv_user;
        AppCompatImageView avatarIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(viewId, root);
        if (avatarIcon != null) {
            viewId = R.id.tv_connect;
            TextView connectText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
            if (connectText != null) {
                viewId = R.id.tv_name;
                TextView nameText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                if (nameText != null) {
                    // The inflated root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    return new AccountItemBinding((ConstraintLayout) root, avatarIcon, connectText, nameText, 0);
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same flow over view_holder_single_choice, but the fields are filled differently: iv_selected
     * goes into avatarIcon, tv_name into connectText and tv_subtitle into nameText.
     */
    public static AccountItemBinding inflateSingleChoice(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_holder_single_choice, parent, false);
        int viewId = R.id.iv_selected;
        AppCompatImageView avatarIcon = (AppCompatImageView) ViewFinder.findViewByIdRecursive(viewId, root);
        if (avatarIcon != null) {
            viewId = R.id.tv_name;
            TextView connectText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
            if (connectText != null) {
                viewId = R.id.tv_subtitle;
                TextView nameText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                if (nameText != null) {
                    return new AccountItemBinding((ConstraintLayout) root, avatarIcon, connectText, nameText, 2);
                }
            }
        }
        // Resources.getResourceName turns the id into its package:type/entry name; it throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    public final AppCompatImageView avatarIcon;
    public final TextView connectText;
    public final TextView nameText;
}
