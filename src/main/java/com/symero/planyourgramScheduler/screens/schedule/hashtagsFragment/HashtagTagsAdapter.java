/*
 * Shows a list of hashtag strings as rows inflated from item_hashtag, each with a name and a
 * delete icon. setItems swaps the whole list and rebinds every row. Binding reads the delete
 * callback and the optional selection tracker through the holder's adapter. The icon shows only
 * when a delete callback exists, and row backgrounds reflect selection only once a tracker is set.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.grid.ClickDispatcher;

import com.symero.planyourgramScheduler.R;

import kotlin.jvm.functions.Function0;

import app.databinding.PostSortBinding;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HashtagTagsAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until assigned; while it is null, binding leaves row backgrounds unchanged.
     */
    public SelectionTracker<String> selectionTracker;
    public final Function0 onDeleteRequested;
    /**
     * Starts as the shared empty list; assign it through setItems so the rows refresh.
     */
    public List<String> items = (List) EmptyList.INSTANCE;

    public HashtagTagsAdapter(Function0 function0) {
        this.onDeleteRequested = function0;
    }

    public final void setItems(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        items = list;
        // Notifies a full data change, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HashtagViewHolder holder = (HashtagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String item = items.get(i);
        Intrinsics.checkNotNullParameter(item, "tag");
        // Every '#' is removed and one is put back in front, so '##food' and 'food' both show as
        // '#food', and 'a#b' shows as '#ab'.
        String tagName = kotlin.text.StringsKt.replace(item, "#", "", false);
        TextView textView = (TextView) holder.binding.textViewCount;
        textView.setText("#".concat(tagName));
        PostSortBinding binding = holder.binding;
        ImageView ivDelete = (ImageView) binding.linearCountContainer;
        Intrinsics.checkNotNullExpressionValue(ivDelete, "ivDelete");
        HashtagTagsAdapter hashtagTagsAdapter = holder.adapter;
        boolean deletable = hashtagTagsAdapter.onDeleteRequested != null;
        // Without a delete callback the icon is hidden and takes no space; its click listener is
        // set either way.
        ivDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        ivDelete.setOnClickListener(new ClickDispatcher(17, hashtagTagsAdapter, holder));
        SelectionTracker<String> tracker = hashtagTagsAdapter.selectionTracker;
        if (tracker != null) {
            // Selected tags get the filled background and return early; others get the gray
            // border, so a recycled row never keeps the wrong one.
            if (tracker.isSelected(item)) {
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.imageView;
                Context context = binding.layoutRoot.getContext();
                int drawableId = R.drawable.selected_fill_8dp;
                constraintLayout.setBackground(ContextCompat.getDrawable(context, drawableId));
                return;
            }
            ((ConstraintLayout) binding.imageView).setBackground(ContextCompat.getDrawable(binding.layoutRoot.getContext(), R.drawable.gray_border_8dp));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hashtag, viewGroup, false);
        // missingId follows the lookup in progress, so the exception below names whichever view
        // was not found; the delete icon is checked first.
        int missingId = R.id.iv_delete;
        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(inflate, missingId);
        if (ivDelete != null) {
            missingId = R.id.text_tag_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                PostSortBinding binding = new PostSortBinding((View) constraintLayout, (Object) constraintLayout, (View) ivDelete, (View) textView, 4);
                return new HashtagViewHolder(this, binding);
            }
        }
        // Reached only when either child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
