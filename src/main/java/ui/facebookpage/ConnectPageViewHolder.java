/*
 * Holds the binding for one page row and switches the row's connect button between two looks, with
 * the text and the tint both chosen from a single connection flag.
 */
package ui.facebookpage;

import android.content.res.ColorStateList;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.AccountItemBinding;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectPageViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_STATE = 0;
    public final AccountItemBinding binding;
    public final ConnectPageCallback callback;

    public ConnectPageViewHolder(AccountItemBinding binding, ConnectPageCallback callback) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * true gives the reconnect text with the grey counter tint; false gives the connect text with
     * the colorPlanPlus tint. Only the text and the background tint change.
     */
    public final void bindConnectionState(boolean isConnected) {
        int textRes = isConnected ? R.string.reconnect : R.string.connect;
        int colorRes = isConnected ? R.color.grey_counter_disable : R.color.colorPlanPlus;
        AccountItemBinding binding = this.binding;

        binding.connectText.setText(textRes);
        // The color resource is resolved through the item view's context and wrapped in a
        // single-color ColorStateList.
        binding.connectText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), colorRes)));
    }
}
