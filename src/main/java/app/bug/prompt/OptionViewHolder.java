/*
 * Holds the four views of one option row, looked up by id once when the row is inflated so that
 * binding does not search the view tree again. A view missing from the layout stays null, and the
 * adapter checks for that before each use.
 */
package app.bug.prompt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.bug.R;

public final class OptionViewHolder {
    public final View container;
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    public OptionViewHolder(View itemView) {
        this.container = itemView.findViewById(R.id.instabug_prompt_option_container);
        this.icon = (ImageView) itemView.findViewById(R.id.instabug_prompt_option_icon);
        this.title = (TextView) itemView.findViewById(R.id.instabug_prompt_option_title);
        this.description = (TextView) itemView.findViewById(R.id.instabug_prompt_option_description);
    }
}
