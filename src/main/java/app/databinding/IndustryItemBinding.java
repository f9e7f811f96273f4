/*
 * Inflates a list item whose root is itself a TextView and keeps that view as both the root and
 * the only field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symero.planyourgramScheduler.R;

public final class IndustryItemBinding implements j5.a {
    public IndustryItemBinding(TextView textView, int type) {
        this.textView = textView;
    }

    public final TextView textView;

    @NonNull
    public static IndustryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_create_new_ai_industry, parent, false);
        // A null inflate result fails here with "rootView", before the cast.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be a TextView; otherwise it throws
        // ClassCastException.
        return new IndustryItemBinding((TextView) root, 0);
    }

    @NonNull
    public TextView getRoot() {
        // When built by inflate, this is the inflated root itself.
        return textView;
    }

    // Only the second view is kept.
    public IndustryItemBinding(TextView ignoredView, TextView textView) {
        this.textView = textView;
    }
}
