/*
 * Holds the four views of one announcement row, looked up once when the holder is created, plus
 * the adapter that made it. AnnouncementAdapter reads these fields while binding and reaches its
 * shared announcement through the adapter field.
 */
package app.survey.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.survey.R;

public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout contentContainer;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView imageView;
    public final AnnouncementAdapter adapter;

    /**
     * Any id missing from the inflated layout leaves its field null, which the adapter checks
     * before each use.
     */
    public AnnouncementViewHolder(AnnouncementAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.contentContainer = (LinearLayout) view.findViewById(R.id.feature_content_container);
        this.titleView = (TextView) view.findViewById(R.id.new_feature_title);
        this.descriptionView = (TextView) view.findViewById(R.id.new_feature_description);
        this.imageView = (ImageView) view.findViewById(R.id.new_feature_img);
    }
}
