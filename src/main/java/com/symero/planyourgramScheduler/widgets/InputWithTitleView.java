/*
 * Compound input field made of a title, a text input and an error line, built from an inflated
 * layout and wrapped in a PostSortBinding. The constructor looks up the three child views, applies
 * hint, input type and title from XML attributes and attaches an InputTextWatcher. getText and
 * setError reach the children only through the binding, which onDetachedFromWindow sets to null,
 * so after detaching getText returns an empty string and setError does nothing.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StyleableAttributes;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.InputTextWatcher;

import app.databinding.PostSortBinding;

import app.ui.view.AppUtils;

public final class InputWithTitleView extends ConstraintLayout {
    public PostSortBinding binding;

    public InputWithTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The inflated view is added explicitly as a child, and the ID lookups below search within
        // it.
        View view = com.bumptech.glide.c_2.l(this).inflate(R.layout.layout_input_text_with_title, this, false);
        addView(view);
        int viewId = R.id.et_input;
        // Each required child is looked up in turn; a missing one stops construction with a
        // NullPointerException that names the resource ID.
        TextInputEditText editText = (TextInputEditText) AppUtils.findViewByIdRecursive(viewId, view);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        } else {
            viewId = R.id.tv_error_title;
            TextView errorTitle = (TextView) AppUtils.findViewByIdRecursive(viewId, view);
            if (errorTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
            } else {
                viewId = R.id.tv_title;
                TextView title = (TextView) AppUtils.findViewByIdRecursive(viewId, view);
                if (title == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                } else {
                    // The edit text is stored in the binding's imageView field, the error title in
                    // textViewCount and the title in linearCountContainer; the code below reads
                    // them back from those fields.
                    this.binding = new PostSortBinding((LinearLayout) view, editText, errorTitle, title, 7);
                    int[] attrsD = StyleableAttributes.hintInputAttrs;
                    TypedArray a = context.obtainStyledAttributes(attrs, attrsD, 0, 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveAttributeDataForStyleable(context, attrsD, attrs, a, 0, 0);
                    }

                    try {
                        PostSortBinding currentBinding = this.binding;
                        TextView textView;
                        if (currentBinding != null) {
                            textView = (TextInputEditText) currentBinding.imageView;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            // Without an inputType attribute, the edit text keeps its current
                            // input type.
                            textView.setInputType(a.getInt(1, textView.getInputType()));
                            // Attribute index 0 holds the hint and index 2 the title; an absent
                            // one gives null, leaving the hint or title empty.
                            textView.setHint(a.getString(0));
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = (TextView) currentBinding.linearCountContainer;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(a.getString(2));
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = (TextInputEditText) currentBinding.imageView;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            // The watcher is built with this view and registered once, here at
                            // construction.
                            textView.addTextChangedListener(new InputTextWatcher(this, 9));
                        }
                    } finally {
                        a.recycle();
                    }

                }
            }
        }
    }

    /**
     * Returns "" rather than null when the binding is gone or the edit text holds no Editable.
     */
    public final String getText() {
        PostSortBinding currentBinding = this.binding;
        AppCompatEditText editText;
        Editable text;
        String result;
        if (currentBinding != null && (editText = (TextInputEditText) currentBinding.imageView) != null && (text = editText.getText()) != null) {
            result = text.toString();
        } else {
            result = null;
        }

        return result == null ? "" : result;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing the binding drops the references to the child views; getText and setError check
        // for null afterward.
        this.binding = null;
        super.onDetachedFromWindow();
    }

    public final void setError(int message) {
        // Resolves the resource ID to text first, so it shares the String overload's show and hide
        // logic.
        this.setError(this.getContext().getString(message));
    }

    public final void setError(String message) {
        // A null message hides the error line with GONE, so it takes no space; any non-null
        // message, even an empty one, shows it.
        boolean hasError = message != null;

        PostSortBinding currentBinding = this.binding;
        if (currentBinding != null) {
            TextView errorTitle = (TextView) currentBinding.textViewCount;
            errorTitle.setVisibility(!hasError ? View.GONE : View.VISIBLE);
            errorTitle.setText(message);
        }

    }
}
