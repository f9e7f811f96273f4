/*
 * Lists tags as plain strings. Each row is inflated from list_item_youtube_tag, and its remove
 * icon and text view are found by id. They are wrapped in an IconTextBinding for a TagViewHolder.
 * Binding sets the tag text and puts a click listener, built from the holder and the tag, on the
 * icon.
 */
package app.ui.tags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.grid.ClickDispatcher;

import app.databinding.IconTextBinding;

import adapters.AdapterDefaults;

import app.ui.view.ViewFinder;

import ui.results.BaseListAdapter;

public final class TagAdapter extends BaseListAdapter {

    public final TagCallback callback;

    public TagAdapter(TagCallback callback) {
        super(AdapterDefaults.createDefaultHolder());
        this.callback = callback;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_youtube_tag, parent,
            false);
        // id always names the view being looked up, so the error names the one that is missing.
        // For example, an icon that is found with no text view reports tv_tag.
        int id = R.id.iv_remove_tag;
        AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.iv_remove_tag,
            view);
        if (iconView != null) {
            id = R.id.tv_tag;
            TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_tag, view);
            if (textView != null) {
                // Assumes the layout's root is a FrameLayout; any other root fails this cast.
                FrameLayout frame = (FrameLayout) view;
                IconTextBinding binding = new IconTextBinding(frame, iconView, textView, 1);
                return new TagViewHolder(binding, callback);
            }
        }
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder h = (TagViewHolder) holder;
        String item = (String) getItem(position);

        final IconTextBinding b = h.binding;
        b.labelText.setText(item);
        // A new listener is set on every bind, so a recycled row acts on its current tag.
        b.iconView.setOnClickListener(new ClickDispatcher(22, h, item));
    }

}
