/*
 * Row that shows an icon next to a compact count, with its own background and padding. The
 * constructor builds the children, wraps them in a ThreeViewsBinding and takes the icon from an
 * XML attribute; setCount later fills in the number.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StyleableAttributes;
import com.symero.planyourgramScheduler.utils.AppUtils;

import app.databinding.ThreeViewsBinding;

import app.survey.SurveyUtils;

import app.ui.view.ViewFinder;

public final class PublishedInfoView extends LinearLayout {
    public final ThreeViewsBinding binding;

    public PublishedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The children are inflated with this view as parent, so the lookups below search this
        // view directly.
        com.bumptech.glide.c_2.l(this).inflate(R.layout.layout_published_post_analytics, this);
        int viewId = R.id.iv_icon;
        AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findViewByIdRecursive(viewId, this);
        if (iconView == null) {
            // A missing child stops construction with a NullPointerException naming its resource
            // ID.
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(viewId)));
        } else {
            viewId = R.id.tv_analytics;
            TextView analyticsTextView = (TextView) ViewFinder.findViewByIdRecursive(viewId, this);
            if (analyticsTextView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(viewId)));
            } else {
                this.binding = new ThreeViewsBinding((View) this, (View) iconView, analyticsTextView);
                this.setBackgroundResource(R.drawable.bg_published_analytics_data);
                // Padding set here replaces any padding given in the XML attributes, since those
                // were applied by the superclass constructor.
                this.setPadding(com.bumptech.glide.c_2.k(8), com.bumptech.glide.c_2.k(6), com.bumptech.glide.c_2.k(8),
                        com.bumptech.glide.c_2.k(6));
                int[] attrsE = StyleableAttributes.singleAttrs;
                TypedArray a = context.obtainStyledAttributes(attrs, attrsE, 0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveAttributeDataForStyleable(context, attrsE, attrs, a, 0, 0);
                }

                try {
                    // Attribute index 0 is the icon; without it the image is set to null and stays
                    // empty.
                    iconView.setImageDrawable(a.getDrawable(0));
                } finally {
                    a.recycle();
                }

            }
        }
    }

    public final void setCount(Integer count) {
        TextView label = (TextView) this.binding.label;
        // A null count is passed through intOrZero before formatCompactNumber, so the label gets
        // text for zero rather than failing.
        label.setText(AppUtils.INSTANCE.formatCompactNumber(SurveyUtils.intOrZero(count)));
    }
}
