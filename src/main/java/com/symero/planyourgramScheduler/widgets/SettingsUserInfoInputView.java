/*
 * Labeled settings text field built from three views: an edit field, an error line and a title.
 * The constructor inflates the layout, checks that each of the three views is present, and applies
 * hint, input type, start icon and title from XML attributes. The other methods read or change
 * those views through the binding. setError shows an error message and switches the field to an
 * error background, and applyDefaultBackground sets the normal background. A text watcher holding
 * this view is attached to the edit field once setup succeeds.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StyleableAttributes;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.InputTextWatcher;
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.TextStringKt;

import app.ui.view.ViewFinder;

import app.databinding.PostSortBinding;

public final class SettingsUserInfoInputView extends ConstraintLayout {
    public final PostSortBinding binding;

    public SettingsUserInfoInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // root is added explicitly as this view's child, and the lookups below search inside root.
        View root = com.bumptech.glide.c_2.l(this).inflate(R.layout.layout_input_text_settings_info, this, false);
        addView(root);
        // missingId always names the view being looked up next, so a failed lookup falls through
        // to the throw at the end naming exactly that view. For example, if et_value and tv_error
        // exist but tv_title does not, the message names tv_title.
        int missingId = R.id.et_value;
        TextView etValue = (AppCompatEditText) ViewFinder.findChildView(R.id.et_value, root);
        if (etValue != null) {
            missingId = R.id.tv_error;
            TextView tvError = (TextView) ViewFinder.findChildView(R.id.tv_error, root);
            if (tvError != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChildView(R.id.tv_title, root);
                if (tvTitle != null) {
                    // Binding field mapping the methods below rely on: imageView is et_value,
                    // textViewCount is tv_error, linearCountContainer is tv_title.
                    this.binding = new PostSortBinding((LinearLayout) root, etValue, tvError, tvTitle, 6);
                    int[] styleable = StyleableAttributes.hintInputGroupAttrs;
                    TypedArray typedArrayAsResourceIds = context.obtainStyledAttributes(attrs, styleable, 0, 0);
                    // Attribute-origin data for layout inspection can only be saved on API 29 and
                    // later, where saveAttributeDataForStyleable exists.
                    if (Build.VERSION.SDK_INT >= 29) {
                        saveAttributeDataForStyleable(context, styleable, attrs, typedArrayAsResourceIds, 0, 0);
                    }
                    try {
                        // Styleable indexes: 0 hint, 1 input type, 2 start drawable, 3 title. A
                        // missing input type keeps the field's own, and a missing drawable gives 0,
                        // meaning none.
                        etValue.setInputType(typedArrayAsResourceIds.getInt(1, etValue.getInputType()));
                        etValue.setHint(typedArrayAsResourceIds.getString(0));
                        tvTitle.setText(typedArrayAsResourceIds.getString(3));
                        etValue.setCompoundDrawablesWithIntrinsicBounds(typedArrayAsResourceIds.getResourceId(2, 0), 0, 0, 0);
                    } finally {
                        // Recycling sits in finally so the TypedArray is released even if applying
                        // one of the values throws.
                        typedArrayAsResourceIds.recycle();
                    }
                    etValue.addTextChangedListener(new InputTextWatcher(this, 10));
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static helper that puts the normal background back on the edit field. The error text view is
     * left as it is.
     */
    public static final void applyDefaultBackground(SettingsUserInfoInputView settingsUserInfoInputView) {
        settingsUserInfoInputView.setBackground(R.drawable.bg_settings_input_user_info_field);
    }

    /**
     * Backgrounds are set on the edit field itself, not on this container.
     */
    private final void setBackground(int resId) {
        ((AppCompatEditText) this.binding.imageView).setBackgroundResource(resId);
    }

    public final String getText() {
        AppCompatEditText etValue = (AppCompatEditText) this.binding.imageView;
        return TextStringKt.textString(etValue);
    }

    /**
     * Disabling both blocks input and dims the field to half opacity, so the state is visible;
     * enabling restores full opacity.
     */
    public final void setEnabledEdit(boolean enabled) {
        PostSortBinding binding = this.binding;
        ((AppCompatEditText) binding.imageView).setEnabled(enabled);
        ((AppCompatEditText) binding.imageView).setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * resId is a string resource for the message. The error line is made visible and filled in,
     * then the field switches to the error background. Nothing in this class hides the error line
     * again.
     */
    public final void setError(int resId) {
        PostSortBinding binding = this.binding;
        View tvError = (TextView) binding.textViewCount;
        tvError.setVisibility(View.VISIBLE);
        ((TextView) binding.textViewCount).setText(resId);
        setBackground(R.drawable.bg_settings_input_user_info_field_error);
    }

    public final void setTitle(int resId) {
        ((TextView) this.binding.linearCountContainer).setText(resId);
    }

    public final void setValue(String text) {
        ((AppCompatEditText) this.binding.imageView).setText(text);
    }
}
