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
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(6);
    public final ConnectAccountCallback callback;

    public BusinessAccountsAdapter(ConnectAccountCallback connectAccountCallback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(connectAccountCallback, "callback");
        this.callback = connectAccountCallback;
    }

    /**
     * Full bind: avatar, handle, button state and click listener, all taken from the item at
     * position i.
     */
    public final void bindItem(ConnectAccountViewHolder connectAccountViewHolder, int i) {
        Intrinsics.checkNotNullParameter(connectAccountViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        InstagramAccount instagramAccount = (InstagramAccount) item;
        AccountItemBinding accountItemBinding = connectAccountViewHolder.binding;
        AppCompatImageView appCompatImageView = accountItemBinding.avatarIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivUser");
        MediaUtils.loadUserAvatar(appCompatImageView, instagramAccount.avatarUrl);
        accountItemBinding.nameText.setText("@" + instagramAccount.name);
        // The button state comes from isConnectedToAnotherBrand.
        connectAccountViewHolder.updateButton(instagramAccount.isConnectedToAnotherBrand);
        // Replaced on every bind, so a recycled holder never keeps the previous account's
        // listener.
        accountItemBinding.connectText.setOnClickListener(new com.google.android.material.snackbar.a(18, connectAccountViewHolder, instagramAccount));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ConnectAccountViewHolder) viewHolder, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ConnectAccountViewHolder connectAccountViewHolder = (ConnectAccountViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(connectAccountViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A non-empty payload list only refreshes the button, leaving avatar and name as bound.
        // Other payload types are ignored, and with several IsConnectedAccountPayload entries the
        // last one wins.
        if (!list.isEmpty()) {
            for (Object obj : list) {
                if (obj instanceof IsConnectedAccountPayload) {
                    connectAccountViewHolder.updateButton(((IsConnectedAccountPayload) obj).isConnected);
                }
            }
            return;
        }
        bindItem(connectAccountViewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored because every row uses this one holder, and all holders share the
        // adapter's callback.
        return new ConnectAccountViewHolder(AccountItemBinding.inflate(com.bumptech.glide.c_2.l(viewGroup), viewGroup), this.callback);
    }
}
