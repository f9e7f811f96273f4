/*
 * Feeds a RecyclerView with one row per element of the list returned by the announcement's e().
 * Each row inflates the new-feature item layout and is bound through AnnouncementViewHolder. A
 * bound row gets a title and description, start padding that follows the layout direction, and an
 * image that is either hidden or loaded from a path read from announcement_assets_table on the
 * calling thread. The announcement passed to the constructor is shared by the adapter and, through
 * each holder's adapter field, by every row.
 */
package app.survey.announcement;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.instabug.library.util.g_2;
import com.instabug.survey.R;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.announcements.models.e_2;

import app.handler.SqlDatabase;
import database.DatabaseProvider;
import util.BasePromptOption;

import java.util.ArrayList;

public final class AnnouncementAdapter extends RecyclerView.Adapter {
    public final c_2 announcement;
    public final LayoutInflater inflater;

    /**
     * The adapter position doubles as the item id, so ids follow positions rather than the items
     * themselves.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return (long) i;
    }

    public AnnouncementAdapter(FragmentActivity fragmentActivity, c_2 announcementData) {
        this.inflater = LayoutInflater.from(fragmentActivity);
        this.announcement = announcementData;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the inflated row itself; the holder keeps
        // this adapter to reach the shared announcement.
        return new AnnouncementViewHolder(this, this.inflater.inflate(R.layout.instabug_announcement_new_feature_item, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        c_2 announcementData = this.announcement;
        // Returning 0 for a null announcement or null list keeps onBindViewHolder from running,
        // since it dereferences the announcement without a null check.
        if (announcementData == null || announcementData.e() == null) {
            return 0;
        }
        return this.announcement.e().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String titleText;
        AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) viewHolder;
        ArrayList items = this.announcement.e();
        e_2 item = null;
        if (items != null) {
            item = this.announcement.e().get(i);
        }
        // When the list is null, no field of the holder is touched.
        if (item != null) {
            // The 16 start padding applies only when j() is false and a container exists;
            // otherwise 0 is applied, which also clears padding left by a previously bound row.
            int dpToPx = (!announcementViewHolder.adapter.announcement.j() && announcementViewHolder.contentContainer != null) ? BasePromptOption.dpToPx(16.0f, announcementViewHolder.itemView.getContext()) : 0;
            LinearLayout linearLayout = announcementViewHolder.contentContainer;
            // Layout direction 1 is right-to-left, so the padding goes on the right; 0 is
            // left-to-right, so it goes on the left; any other value leaves the padding unchanged.
            if (announcementViewHolder.itemView.getLayoutDirection() == 1 && linearLayout != null) {
                linearLayout.setPadding(0, 0, dpToPx, 0);
            } else if (announcementViewHolder.itemView.getLayoutDirection() == 0 && linearLayout != null) {
                linearLayout.setPadding(dpToPx, 0, 0, 0);
            }
            TextView titleTextView = announcementViewHolder.titleView;
            // Starts empty and serves first as the title fallback, then as the description value;
            // the title is set before any reassignment, so a null title always shows as an empty
            // string.
            String descriptionText = "";
            if (titleTextView != null) {
                if (item.d() != null) {
                    titleText = item.d();
                } else {
                    titleText = descriptionText;
                }
                titleTextView.setText(titleText);
            }
            TextView descriptionTextView = announcementViewHolder.descriptionView;
            if (descriptionTextView != null) {
                if (item.a() != null) {
                    descriptionText = item.a();
                }
                descriptionTextView.setText(descriptionText);
            }
            c_2 announcementData = announcementViewHolder.adapter.announcement;
            // The two branches test j() true and false, so with a non-null image view exactly one
            // runs; when j() is true the image is hidden and its horizontal padding cleared while
            // top and bottom are kept.
            if (this.announcement != null && announcementData != null && announcementData.j() && announcementViewHolder.imageView != null) {
                ImageView imageView = announcementViewHolder.imageView;
                imageView.setPadding(0, imageView.getPaddingTop(), 0, announcementViewHolder.imageView.getPaddingBottom());
                announcementViewHolder.imageView.setVisibility(View.GONE);
            } else if (this.announcement != null && announcementViewHolder.adapter.announcement != null && !announcementViewHolder.adapter.announcement.j() && announcementViewHolder.imageView != null) {
                announcementViewHolder.imageView.setVisibility(View.VISIBLE);
                long announcementId = announcementViewHolder.adapter.announcement.d();
                long itemId = item.c();
                SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
                // Bound in order, so item.c() matches asset_id and the announcement's d() matches
                // announcement_item_id.
                String[] selectionArgs = {String.valueOf(itemId), String.valueOf(announcementId)};
                String assetsPath = null;
                Cursor cursor = null;
                try {
                    cursor = database.query("announcement_assets_table", null,
                            "asset_id=?  AND announcement_item_id=? ", selectionArgs, null);
                    // Only the first matching row is read; a null asset_path leaves assetsPath
                    // null, which leads to the placeholder.
                    if (cursor != null && cursor.moveToFirst()) {
                        String path = cursor.getString(cursor.getColumnIndex("asset_path"));
                        if (path != null) {
                            assetsPath = path;
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the query is passed with its message to d_2.q, and the row
                    // falls back to the placeholder because assetsPath stays null.
                    d_2.q("Retrieving assets path for announcement failed due to: " + e.getMessage(), "IBG-Surveys", e);
                } finally {
                    // The cursor is closed on every path, including after an exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Briefly acquires the database lock before moving on
                    synchronized (database) {
                    }
                }
                ImageView imageView = announcementViewHolder.imageView;
                int placeholderRes = R.drawable.ibg_survey_ic_star_icon_placholder;
                // With a path, the load is handed to g_2 together with the placeholder resource;
                // without one, the placeholder is set directly.
                if (assetsPath != null) {
                    new g_2(imageView, placeholderRes).execute(new String[]{assetsPath});
                } else {
                    imageView.setImageResource(placeholderRes);
                }
            }
        }
    }
}
