/*
 * Settings row with a title and a value text, inflated from a layout and wrapped in an
 * IndustryItemBinding. The title comes from an XML attribute at construction, while the value is
 * supplied later through setValue.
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

import app.databinding.IndustryItemBinding;

import app.ui.view.ViewFinder;

public final class SettingsPlanView extends LinearLayout {
   public final IndustryItemBinding binding;

   public SettingsPlanView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // The inflated view is added explicitly as a child, and the lookups below search within it.
      View view = com.bumptech.glide.c_2.l(this).inflate(R.layout.layout_settings_plan, this, false);
      this.addView(view);
      // count holds each view ID in turn so the exception message can name whichever one is
      // missing.
      int count = R.id.tv_title;
      TextView title = (TextView)ViewFinder.findViewByIdRecursive(count, view);
      if (title == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(count)));
      } else {
         count = R.id.tv_value;
         TextView value = (TextView)ViewFinder.findViewByIdRecursive(count, view);
         if (value == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(count)));
         } else {
            LinearLayout root = (LinearLayout) view;
            // The binding keeps the title and value views; setValue writes through its textView
            // field.
            this.binding = new IndustryItemBinding(title, value);
            int[] styleeres = StyleableAttributes.soloAttrs;
            TypedArray a = context.obtainStyledAttributes(attrs, styleeres, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               this.saveAttributeDataForStyleable(context, styleeres, attrs, a, 0, 0);
            }

            try {
               // Attribute index 0 is the title; if it is absent, getString gives null and the
               // title shows no text.
               title.setText(a.getString(0));
            } finally {
               a.recycle();
            }

         }
      }
   }

   public final void setValue(String value) {
      this.binding.textView.setText(value);
   }
}
