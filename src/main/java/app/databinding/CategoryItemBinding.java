/*
 * Inflates the category list item without attaching it to the parent, finds its category label and
 * wraps both. If the label is absent, it throws with that view's resource name instead of
 * returning a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

public final class CategoryItemBinding implements j5.a {
    public CategoryItemBinding(FrameLayout root, TextView textCategory, int type) {
        this.root = root;
        this.textCategory = textCategory;
    }

    public final FrameLayout root;

    public final TextView textCategory;

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // With attachToRoot false, inflate returns the layout's own root, which is later cast to
        // FrameLayout, so the layout's root must be one.
        View root = inflater.inflate(R.layout.list_item_social_starter_category, parent, false);
        int id;
        // A null lookup leaves this block and reaches the throw; a successful one returns from
        // inside it.
        missingId: {
            id = R.id.tv_category;
            TextView textCategory = (TextView) ViewBindings.findChildViewById(root, id);
            if (textCategory != null) {
                return new CategoryItemBinding((FrameLayout) root, textCategory, 2);
            }
            break missingId;
        }
        // Reached only when the label lookup failed; id still holds R.id.tv_category, so the
        // message names that view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final FrameLayout getRoot() {
        return root;
    }
}
