package com.symero.planyourgramScheduler.screens.notifications.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AdapterDefaults;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.StoryCountBinding;

import handlers.ItemClickHandler;

import app.grid.ClickDispatcher;

import app.news.NewsItem;

import ui.results.TipListAdapter;

import app.ui.view.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class NewsAdapter extends TipListAdapter {
    public final ItemClickHandler onItemClick;

    public NewsAdapter(ItemClickHandler onItemClick) {
        super(AdapterDefaults.createDefaultHolder());
        this.onItemClick = onItemClick;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the [NewsViewHolder.itemView] to reflect the item at
     * the given position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        NewsItem newsItem = (NewsItem) item;
        StoryCountBinding binding = viewHolder.binding;
        ((AppCompatImageView) binding.tvApprovedPosts).setClipToOutline(true);

        AppCompatImageView imageViewMain = (AppCompatImageView) binding.tvApprovedPosts;
        Intrinsics.checkNotNullExpressionValue(imageViewMain, "imageViewMain");
        MediaUtils.loadImage(imageViewMain, newsItem.imageUrl);

        ((TextView) binding.tvEvriNia).setText(newsItem.title);
        ((TextView) binding.tvMessagesUnread).setText(newsItem.details);
        binding.tvMessagesCount.setText(newsItem.date);
        ((LinearLayout) binding.layoutRoot).setOnClickListener(new ClickDispatcher(12, viewHolder, newsItem));
    }

    /**
     * Called by RecyclerView when it needs a new [NewsViewHolder] to represent an item.
     * This method creates the ViewHolder and its inflated layout but does not bind data yet.
     *
     * @param parent   The ViewGroup into which the new View will be added after it binds.
     * @param viewType The view type of the new View.
     * @return A new NewsViewHolder that holds a View of the given view type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_news, parent, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // names that missing view. Lookups run in a fixed order and stop at the first failure.
        int id = R.id.image_view_main;
        AppCompatImageView imageViewMain = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_main, view);
        if (imageViewMain != null) {
            id = R.id.text_view_date;
            TextView textViewDate = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_date, view);
            if (textViewDate != null) {
                id = R.id.text_view_description;
                TextView textViewDescription = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_description, view);
                if (textViewDescription != null) {
                    id = R.id.text_view_title;
                    TextView textViewTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_title, view);
                    if (textViewTitle != null) {
                        // The layout's root must be a LinearLayout; any other root fails this cast
                        // with ClassCastException instead of the missing-view error.
                        LinearLayout root = (LinearLayout) view;
                        StoryCountBinding binding = new StoryCountBinding(root, imageViewMain, textViewDate, textViewDescription, textViewTitle);
                        return new NewsViewHolder(binding, onItemClick);
                    }
                }
            }
        }

        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }
}
