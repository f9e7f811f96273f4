/*
 * Shows YouTube playlist rows in a RecyclerView. onCreateViewHolder inflates
 * list_item_youtube_playlist and builds a holder around its selection icon and label. bindItem
 * fills that holder from the item at a position, and the payload overload lets a change update
 * only the selection state instead of rebinding the whole row. Items come from the inherited
 * getItem, so they must be YoutubePresentationItem instances.
 */
package app.ui.youtube;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem;

import app.grid.ClickDispatcher;
import app.databinding.IconTextBinding;
import app.ui.view.ViewFinder;
import rensalix.DiffCallback;
import ui.results.TipListAdapter;

import java.util.List;

public final class YoutubePlaylistAdapter extends TipListAdapter {
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(12);
    public final YoutubePlaylistCallback callback;

    public YoutubePlaylistAdapter(YoutubePlaylistCallback callback) {
        super(DIFF_CALLBACK);
        this.callback = callback;
    }

    /**
     * Full bind: sets the title, a new click listener carrying this holder and item, and the
     * selection look, so a recycled holder keeps nothing from its previous item.
     */
    public final void bindItem(YoutubePlaylistHolder holder, int position) {
        YoutubePresentationItem item = (YoutubePresentationItem) getItem(position);
        IconTextBinding binding = holder.binding;
        binding.labelText.setText(item.getTitle());
        binding.getRoot().setOnClickListener(new ClickDispatcher(21, holder, item));
        holder.setSelected(item.isSelected());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((YoutubePlaylistHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_youtube_playlist, parent, false);
        // missingId always names the view looked up last, so the exception below reports the first
        // one that was absent.
        int missingId = R.id.iv_selected;
        AppCompatImageView ivSelected = (AppCompatImageView) ViewFinder.findChildView(R.id.iv_selected, view);
        if (ivSelected != null) {
            missingId = R.id.tv_category;
            TextView tvCategory = (TextView) ViewFinder.findChildView(R.id.tv_category, view);
            if (tvCategory != null) {
                // The layout root must be a FrameLayout, or this cast fails.
                FrameLayout root = (FrameLayout) view;
                IconTextBinding binding = new IconTextBinding(root, ivSelected, tvCategory, 0);
                return new YoutubePlaylistHolder(binding, callback);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        YoutubePlaylistHolder holder = (YoutubePlaylistHolder) viewHolder;
        // With payloads, only IsSelectedPayload entries are applied, in order, so the last one
        // wins and other payload types are ignored. An empty list means a full rebind.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof IsSelectedPayload) {
                    holder.setSelected(((IsSelectedPayload) payload).isSelected);
                }
            }
        } else {
            bindItem(holder, position);
        }
    }
}
