/*
 * Holds one account row's binding and the shared callback, and switches the row's connect button
 * between its two states through updateButton.
 */
package connect.account;

import android.content.res.ColorStateList;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.AccountItemBinding;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectAccountViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final AccountItemBinding binding;
    public final ConnectAccountCallback callback;

    public ConnectAccountViewHolder(AccountItemBinding accountItemBinding, ConnectAccountCallback connectAccountCallback) {
        super(accountItemBinding.root);
        Intrinsics.checkNotNullParameter(connectAccountCallback, "callback");
        this.binding = accountItemBinding;
        this.callback = connectAccountCallback;
    }

    public final void updateButton(boolean isConnected) {
        // True shows the reconnect label on a grey tint; false shows the connect label on the
        // colorPlanPlus tint.
        int textRes = isConnected ? R.string.reconnect : R.string.connect;
        int colorRes = isConnected ? R.color.grey_counter_disable : R.color.colorPlanPlus;
        AccountItemBinding accountItemBinding = this.binding;
        accountItemBinding.connectText.setText(textRes);
        // The colour is resolved through the item view's context. Label and tint are both set on
        // every call, so a recycled row never keeps the previous account's state.
        accountItemBinding.connectText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), colorRes)));
    }
}
