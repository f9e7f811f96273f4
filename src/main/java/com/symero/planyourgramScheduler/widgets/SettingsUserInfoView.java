/*
 * Read-only settings row that shows a title and a value. The constructor inflates the row, checks
 * that both text views exist, and then sets the title text and a start icon on the value view from
 * XML attributes. setValue fills in the value text later, after construction.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StyleableAttributes;

import app.ui.view.ViewFinder;

import app.databinding.IndustryItemBinding;

public final class SettingsUserInfoView extends LinearLayout {
    public final IndustryItemBinding binding;

    public SettingsUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View root = com.bumptech.glide.c_2.l(this).inflate(R.layout.layout_settings_user_info, this, false);
        addView(root);
        // Each successful lookup moves missingId on to the next view, so a missing tv_title or
        // tv_value ends in the throw below naming that view.
        int missingId = R.id.tv_title;
        TextView tvTitle = (TextView) ViewFinder.findChildView(R.id.tv_title, root);
        if (tvTitle != null) {
            missingId = R.id.tv_value;
            TextView tvValue = (TextView) ViewFinder.findChildView(R.id.tv_value, root);
            if (tvValue != null) {
                LinearLayout layout = (LinearLayout) root;
                this.binding = new IndustryItemBinding(tvTitle, tvValue);
                int[] styleable = StyleableAttributes.appPairAttrs;
                TypedArray typedArrayAsResourceIds = context.obtainStyledAttributes(attrs, styleable, 0, 0);
                // Saving attribute-origin data is only possible on API 29 and later.
                if (Build.VERSION.SDK_INT >= 29) {
                    saveAttributeDataForStyleable(context, styleable, attrs, typedArrayAsResourceIds, 0, 0);
                }
                try {
                    // Styleable index 0 is the value's start icon and index 1 is the title. An
                    // absent icon reads as 0, which sets no drawable.
                    tvValue.setCompoundDrawablesWithIntrinsicBounds(typedArrayAsResourceIds.getResourceId(0, 0), 0, 0, 0);
                    tvTitle.setText(typedArrayAsResourceIds.getString(1));
                } finally {
                    // Recycled in finally so the TypedArray is released even if setting the text
                    // or icon throws.
                    typedArrayAsResourceIds.recycle();
                }
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void setValue(String value) {
        this.binding.textView.setText(value);
    }
}
