/*
 * Holds a header row with one label, shown from a string resource id or hidden when there is none.
 */
package app.createpage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final ImageTextBinding2 binding;
    public final TitleListener callback;

    public TitleViewHolder(ImageTextBinding2 imageTextBinding2, TitleListener titleListener) {
        super(imageTextBinding2.rootLayout);
        this.binding = imageTextBinding2;
        this.callback = titleListener;
    }

    /**
     * num is a string resource id; setText(int) resolves it through resources.
     */
    public final Unit bindTitle(Integer num) {
        ImageTextBinding2 imageTextBinding2 = this.binding;
        TextView textView = imageTextBinding2.labelText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        textView.setVisibility(num == null ? View.GONE : View.VISIBLE);
        if (num == null) {
            // Returns null without touching the text, so the old text stays behind the hidden
            // label until the next non-null bind.
            return null;
        }
        int intValue = num.intValue();
        imageTextBinding2.labelText.setText(intValue);
        return Unit.INSTANCE;
    }

}
