/*
 * Wraps a row layout whose child views are kept in loosely typed final fields, with an int variant
 * recording which constructor or layout produced them. inflate handles list_item_result_post_sort
 * and tags it as variant 10. The other constructors either fix a variant or take one from the
 * caller. The two root accessors cast the same layoutRoot field to FrameLayout or to
 * ConstraintLayout, so a caller must use the accessor that matches the layout actually stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewFinder;
import com.symero.planyourgramScheduler.R;

public final class PostSortBinding implements j5.a {
    // Identifies which layout this binding was created for.
    public final int variant;
    public final View layoutRoot;
    /**
     * Typed Object so it can hold an ImageView from inflate or a TextView from the variant 9
     * constructor.
     */
    public final Object imageView;
    public final View linearCountContainer;
    public final View textViewCount;

    public PostSortBinding(View layoutRoot, Object imageView, View linearCountContainer, View textViewCount, int variant) {
        this.variant = variant;
        this.layoutRoot = layoutRoot;
        this.imageView = imageView;
        this.linearCountContainer = linearCountContainer;
        this.textViewCount = textViewCount;
    }

    /**
     * Inflates without attaching to the parent, then requires image_view, linear_count_container
     * and text_view_count in that order; the first one missing is named in the thrown
     * NullPointerException.
     */
    public static PostSortBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_result_post_sort, parent, false);
        int viewId = R.id.image_view;
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(viewId, root);
        if (imageView != null) {
            viewId = R.id.linear_count_container;
            FrameLayout linearCountContainer = (FrameLayout) ViewFinder.findViewByIdRecursive(viewId, root);
            if (linearCountContainer != null) {
                viewId = R.id.text_view_count;
                TextView textViewCount = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                if (textViewCount != null) {
                    // The explicit casts to View and Object make this call resolve to the first
                    // constructor. The second overload needs a ViewGroup first and takes
                    // textViewCount before linearCountContainer, so choosing it would swap those
                    // two fields.
                    return new PostSortBinding((View) (FrameLayout) root, (Object) imageView, (View) linearCountContainer, (View) textViewCount, 10);
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both branches cast layoutRoot, so the variant does not change the result; a root that is not
     * a FrameLayout makes the cast throw ClassCastException.
     */
    public final FrameLayout getFrameRoot() {
        int variant = this.variant;
        View layoutRoot = this.layoutRoot;
        switch (variant) {
            case 3:
                return (FrameLayout) layoutRoot;
            default:
                return (FrameLayout) layoutRoot;
        }
    }

    /**
     * Every branch casts layoutRoot to ConstraintLayout whatever the variant. For the FrameLayout
     * root that inflate builds, getFrameRoot is the accessor whose cast succeeds.
     */
    public final ConstraintLayout getRoot() {
        int variant = this.variant;
        View layoutRoot = this.layoutRoot;
        switch (variant) {
            case 0:
                return (ConstraintLayout) layoutRoot;
            case 1:
                return (ConstraintLayout) layoutRoot;
            default:
                return (ConstraintLayout) layoutRoot;
        }
    }

    /**
     * Takes textViewCount before linearCountContainer, unlike the first constructor, and leaves
     * the variant to the caller.
     */
    public PostSortBinding(ViewGroup layoutRoot, View imageView, View textViewCount, View linearCountContainer, int variant) {
        this.variant = variant;
        this.layoutRoot = layoutRoot;
        this.imageView = imageView;
        this.textViewCount = textViewCount;
        this.linearCountContainer = linearCountContainer;
    }

    /**
     * Always variant 9: a LinearLayout root, a RecyclerView in linearCountContainer, and TextViews
     * in textViewCount and imageView.
     */
    public PostSortBinding(LinearLayout layoutRoot, RecyclerView linearCountContainer, TextView textViewCount, TextView imageView) {
        this.variant = 9;
        this.layoutRoot = layoutRoot;
        this.linearCountContainer = linearCountContainer;
        this.textViewCount = textViewCount;
        this.imageView = imageView;
    }
}
