/*
 * Text view that cuts long text short and appends a bold, accent-colored view-more label; tapping
 * the view switches between the cut and the full text. The overriding setText decides whether to
 * cut and stores both versions in textFull and textCut, while the click handler swaps them through
 * the superclass setText so the cut check does not run again.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import kotlin.text.StringsKt;

import unnamed.ComposeHelpersKt;

public final class CustomTextViewViewMore extends AppCompatTextView {
   public String textFull = "";
   public SpannableString textCut;

   public CustomTextViewViewMore(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.textCut = new SpannableString("");
   }

   /**
    * Calls super.setText directly so the override does not cut the full text down a second time.
    */
   private void toggleExpanded(BufferType type) {
      if (this.getText().toString().equals(this.textFull)) {
         super.setText(this.textCut, type);
      } else {
         super.setText(this.textFull, type);
      }
   }

   public final SpannableString getTextCut() {
      return this.textCut;
   }

   public final String getTextFull() {
      return this.textFull;
   }

   @Override
   public final void setText(CharSequence text, BufferType type) {
      String set = String.valueOf(text);
      List separated = StringsKt.split(set, new String[]{"\n"}, false, 0);
      // Text of at most four lines and at most 200 characters is shown as is. A 250-character text
      // is cut at character 200, while a 150-character text of six lines keeps its first three
      // lines, each followed by a newline.
      if (separated.size() <= 4 && (text != null ? text.length() : 0) <= 200) {
         super.setText(text, type);
      } else {
         this.textFull = String.valueOf(text);
         String it;
         if ((text != null ? text.length() : 0) > 200) {
            it = set.substring(0, 200);
         } else {
            // Too many lines: keep only the first three.
            it = "";
            for (int i = 0; i < 3; ++i) {
               it = ComposeHelpersKt.newBuilderWith(it).append((String) separated.get(i)).toString() + "\n";
            }
         }

         // The cut text ends in three dots, two spaces and the view-more string, whose length
         // places the two spans below.
         String cutText = ComposeHelpersKt.newBuilderWith(it).append("...  ").append(this.getContext().getString(R.string.view_more)).toString();
         SpannableString spannable = new SpannableString(cutText);
         StyleSpan boldSpan = new StyleSpan(1);
         String viewMore = this.getContext().getString(R.string.view_more);
         // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE; the span runs from the view-more string at the
         // end of the cut text to the end.
         spannable.setSpan(boldSpan, cutText.length() - viewMore.length(), cutText.length(), 18);
         ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.colorAccent));
         viewMore = this.getContext().getString(R.string.view_more);
         spannable.setSpan(colorSpan, cutText.length() - viewMore.length(), cutText.length(), 18);
         this.textCut = spannable;
         // Each cut replaces the click listener, which captures this buffer type for later
         // toggles.
         this.setOnClickListener(view -> toggleExpanded(type));
         this.setMovementMethod(LinkMovementMethod.getInstance());
         this.setLinkTextColor(ContextCompat.getColor(this.getContext(), R.color.colorPrimary));
         super.setText(spannable, type);
      }

   }

   public final void setTextCut(SpannableString textCut) {
      this.textCut = textCut;
   }

   public final void setTextFull(String textFull) {
      this.textFull = textFull;
   }
}
