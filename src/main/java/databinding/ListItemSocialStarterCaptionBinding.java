/*
 * Binds the social starter caption row. inflate builds the layout, adds it to the parent when
 * asked, checks that all three required views exist, then wraps them with the LinearLayout root.
 * There is no separate bind method, so inflate is the only factory here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * The views of list_item_social_starter_caption: the starter's text and its actions (copy).
 */
public final class ListItemSocialStarterCaptionBinding implements j5.a {
    public final LinearLayout root;

    public final TextView tvCaption;

    public final View viewActions;

    public final AppCompatImageView iconView;

    public ListItemSocialStarterCaptionBinding(LinearLayout root, TextView tvCaption, View viewActions,
            AppCompatImageView iconView) {
        this.root = root;
        this.tvCaption = tvCaption;
        this.viewActions = viewActions;
        this.iconView = iconView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ListItemSocialStarterCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned view the item itself; passing true would
        // return the parent, and the LinearLayout cast below would then get the parent.
        View root = inflater.inflate(R.layout.list_item_social_starter_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int[] ids = {R.id.tv_caption, R.id.view_actions, R.id.iv_copy};
        // Every id is checked before any view is read, so a missing one fails with its resource
        // name rather than as a null field.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        return new ListItemSocialStarterCaptionBinding((LinearLayout) root, root.findViewById(R.id.tv_caption),
                root.findViewById(R.id.view_actions), root.findViewById(R.id.iv_copy));
    }
}
