package app.jalmeria;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text setter the data-binding classes call for a bound text.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
