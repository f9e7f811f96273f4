/*
 * List adapter for page rows, each showing an avatar, a name and a connect button. A full bind
 * fills all three and sets the button's click listener with the holder and the item. A bind with
 * payloads only re-applies the connection state from each ConnectedPayload, leaving the avatar and
 * name untouched. Item diffing comes from a static DiffCallback handed to the TipListAdapter base.
 */
package ui.facebookpage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import rensalix.DiffCallback;

import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookPageItem;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.AccountItemBinding;

import java.util.Iterator;
import java.util.List;

import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookPageAdapter extends TipListAdapter {

    /**
     * Static, so every adapter instance passes the same callback object to its base.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(7);
    public final ConnectPageCallback callback;

    public FacebookPageAdapter(ConnectPageCallback callback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * The item at position is cast to FacebookPageItem, so the list must hold only that type.
     */
    public final void bindItem(ConnectPageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        FacebookPageItem pageItem = (FacebookPageItem) item;

        AccountItemBinding binding = holder.binding;

        AppCompatImageView avatarView = binding.avatarIcon;
        Intrinsics.checkNotNullExpressionValue(avatarView, "ivUser");
        MediaUtils.loadUserAvatar(avatarView, pageItem.avatarUrl);
        binding.nameText.setText(pageItem.name);

        // The button state starts from isConnectedToAnotherBrand; later ConnectedPayload updates
        // change only this part of the row.
        holder.bindConnectionState(pageItem.isConnectedToAnotherBrand);
        // A new listener is set on every full bind and replaces the previous one, so a recycled
        // row acts on its current item.
        com.google.android.material.snackbar.a clickListener = new com.google.android.material.snackbar.a(19, holder, pageItem);
        binding.connectText.setOnClickListener(clickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectPageViewHolder pageViewHolder = (ConnectPageViewHolder) holder;
        bindItem(pageViewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = com.bumptech.glide.c_2.l(parent);
        return new ConnectPageViewHolder(AccountItemBinding.inflate(inflater, parent), callback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ConnectPageViewHolder pageViewHolder = (ConnectPageViewHolder) holder;
        Intrinsics.checkNotNullParameter(pageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // Empty payloads request a full bind, handled in the else branch.
        if (!payloads.isEmpty()) {

            Iterator iterator = payloads.iterator();
            while (iterator.hasNext()) {
                Object payload = iterator.next();

                // Other payload types are ignored; when several ConnectedPayloads arrive, the last
                // one decides the final state.
                if (payload instanceof ConnectedPayload) {
                    boolean isConnected = ((ConnectedPayload) payload).isConnected;
                    pageViewHolder.bindConnectionState(isConnected);
                }
            }
        } else {
            bindItem(pageViewHolder, position);
        }
    }
}
