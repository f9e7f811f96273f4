/*
 * Shows ConnectAccount items in a RecyclerView list. Each row gets an avatar, a username, and a
 * connect button whose text and tint show whether the account is connected. Every holder shares
 * the adapter's ConnectCallback. A partial bind with IsConnectedAccountPayload changes only the
 * button state. Any other bind redoes the whole row through bindItem.
 */
package app.ui.connect;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.AccountItemBinding;

import rensalix.DiffCallback;

import java.util.List;

import items.ConnectAccount;

import ui.results.BaseListAdapter;

public final class ConnectAccountsAdapter extends BaseListAdapter {

    /**
     * One static instance is shared by every adapter and handed to the base class.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(8);

    public final ConnectCallback callback;

    public ConnectAccountsAdapter(ConnectCallback callback) {
        super(DIFF_CALLBACK);
        this.callback = callback;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the adapter's callback, so every row reports to the same place.
        return new ConnectViewHolder(AccountItemBinding.inflate(com.bumptech.glide.c_2.l(parent), parent), callback);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ConnectViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(
        @NonNull RecyclerView.ViewHolder holder,
        int position,
        @NonNull List payloads
    ) {
        // A non-empty payload list updates only the button and leaves avatar and name alone.
        // Payloads of other types are ignored. If several IsConnectedAccountPayload entries
        // arrive, the last one decides the state. For example, [IsConnectedAccountPayload(true)]
        // shows reconnect without reloading the avatar.
        final ConnectViewHolder h = (ConnectViewHolder) holder;
        if (!payloads.isEmpty()) {
            for (final Object p : payloads) {
                if (p instanceof IsConnectedAccountPayload) {
                    final IsConnectedAccountPayload payload = (IsConnectedAccountPayload) p;
                    h.updateState(payload.isConnected);
                }
            }
        } else {
            // An empty payload list means a full bind.
            bindItem(h, position);
        }
    }

    /**
     * Both bind overloads use this method, so a full bind always resets avatar, name, state and
     * listener together.
     */
    public final void bindItem(@NonNull ConnectViewHolder holder, int position) {
        final ConnectAccount item = (ConnectAccount) getItem(position);
        final AccountItemBinding b = holder.binding;

        AppCompatImageView iv = b.avatarIcon;
        MediaUtils.loadUserAvatar(iv, item.avatar);
        TextView usernameTv = b.nameText;

        usernameTv.setText(item.username);
        holder.updateState(item.isConnected);

        // A new listener is set on every bind and replaces the one left from the row's previous
        // item. The listener is built from the holder and the current item.
        b.connectText.setOnClickListener(new com.google.android.material.snackbar.a(20, holder, item));
    }

}
