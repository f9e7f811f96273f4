/*
 * RecyclerView row for a connect-account item that keeps the row binding and callback. updateState
 * switches the connect button's label and background tint to match the connection flag.
 */
package app.ui.connect;

import android.content.res.ColorStateList;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.AccountItemBinding;

import androidx.core.content.ContextCompat;

public final class ConnectViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final AccountItemBinding binding;
    public final ConnectCallback callback;

    public ConnectViewHolder(AccountItemBinding binding, ConnectCallback callback) {
        super(binding.root);
        this.binding = binding;
        this.callback = callback;
    }

    public final void updateState(boolean isConnected) {
        // Connected shows the reconnect text with a grey tint. Not connected shows the connect
        // text with colorPlanPlus.
        final var textRes = isConnected ? R.string.reconnect : R.string.connect;
        final var colorRes = isConnected ? R.color.grey_counter_disable : R.color.colorPlanPlus;
        binding.connectText.setText(textRes);
        binding.connectText.setBackgroundTintList(
            ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), colorRes)));
    }

}
