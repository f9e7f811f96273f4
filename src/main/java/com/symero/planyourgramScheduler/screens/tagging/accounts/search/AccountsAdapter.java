/*
 * Pages account results into rows of item_account, each an AccountViewHolder given the adapter's
 * clickListener.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.holder.PagingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsAdapter extends PagingAdapter<InstaAccountResponse> {
    /**
     * Read when each holder is created, so assign it before the list first inflates rows. It is
     * null until then, and holders created earlier keep that null.
     */
    public Function1<InstaAccountResponse, Unit> clickListener;

    public AccountsAdapter() {
        super(new DiffUtil.ItemCallback<InstaAccountResponse>() {
            @Override
            public boolean areItemsTheSame(InstaAccountResponse oldItem, InstaAccountResponse newItem) {
                // Both checks use equals, so an account whose fields change counts as a new item
                // and is replaced rather than updated in place.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(InstaAccountResponse oldItem, InstaAccountResponse newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        return new AccountViewHolder(view, this.clickListener);
    }
}
