/*
 * Holds one account row's binding and the delegate that created it; bind code reads the delegate's
 * flags and callbacks through this reference. updateCheckedState is the one method that keeps the
 * switch and its on/off text in step.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import androidx.core.content.ContextCompat;
import app.databinding.StrategyItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final AccountAdapterDelegate delegate;
    public final StrategyItemBinding binding;


    public AccountViewHolder(AccountAdapterDelegate delegate, StrategyItemBinding binding) {
        super(binding.getContainerLayout());
        this.delegate = delegate;
        this.binding = binding;
    }

    /**
     * Called from full binds, from checked-state payloads and from the switch listener. When the
     * value changes, setChecked also notifies whatever listener is currently on the switch.
     */
    public final void updateCheckedState(boolean isChecked) {
        StrategyItemBinding binding = this.binding;
        ((SwitchCompat) binding.imgPinned).setChecked(isChecked);
        View view = binding.selectedStateView;
        TextView textView = (TextView) view;
        int color;
        if (isChecked){
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            color = ContextCompat.getColor(context, R.color.colorAccent);
        } else {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            color = ContextCompat.getColor(context, R.color.gray_autopost);
        }
        // Accent colour with "On" when checked, grey with "Off" otherwise.
        textView.setTextColor(color);
        ((TextView) view).setText(isChecked ? "On" : "Off");
    }
}
