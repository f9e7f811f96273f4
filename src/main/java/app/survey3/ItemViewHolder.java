/*
 * Holds a row's answer text, layout and selector icon views for reuse.
 */
package app.survey3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder {
    public TextView answerText;
    public LinearLayout itemLayout;
    public ImageView selectorIcon;
}
