/*
 * Shows Instagram accounts in a RecyclerView, one row per account. Each row is a
 * ConnectAccountViewHolder built from an inflated AccountItemBinding and given the adapter's
 * callback. A bind with no payloads fills the whole row from getItem. A bind that carries
 * IsConnectedAccountPayload objects only refreshes the connect button and leaves the avatar,
 * handle and click listener as they were.
 */
package connect.account;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import rensalix.DiffCallback;

import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.InstagramAccount;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.AccountItemBinding;

import java.util.List;

import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessAccountsAdapter extends TipListAdapter {
    /**
     * One DiffCallback instance is shared by every adapter of this class.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(6);
    public final ConnectAccountCallback callback;

    public BusinessAccountsAdapter(ConnectAccountCallback callback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Full bind: avatar, handle, button state and click listener, all taken from the item at
     * position.
     */
    public final void bindItem(ConnectAccountViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        InstagramAccount instagramAccount = (InstagramAccount) item;
        AccountItemBinding accountItemBinding = holder.binding;
        AppCompatImageView appCompatImageView = accountItemBinding.avatarIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivUser");
        MediaUtils.loadUserAvatar(appCompatImageView, instagramAccount.avatarUrl);
        // The handle is shown with a leading at sign, so a name of shop appears as @shop.
        accountItemBinding.nameText.setText("@" + instagramAccount.name);
        holder.updateButton(instagramAccount.isConnectedToAnotherBrand);
        // A new listener is set at each full bind, so a recycled row always acts on the account it
        // now shows.
        accountItemBinding.connectText.setOnClickListener(new com.google.android.material.snackbar.a(18, holder, instagramAccount));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ConnectAccountViewHolder) viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ConnectAccountViewHolder holder = (ConnectAccountViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With several payloads, each IsConnectedAccountPayload is applied in order, so the last
        // one decides the button; payloads of other types are ignored.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof IsConnectedAccountPayload) {
                    holder.updateButton(((IsConnectedAccountPayload) payload).isConnected);
                }
            }
            return;
        }
        // An empty payload list means a full bind.
        bindItem(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder gets the same callback this adapter was built with.
        return new ConnectAccountViewHolder(AccountItemBinding.inflate(com.bumptech.glide.c_2.l(parent), parent), this.callback);
    }
}
