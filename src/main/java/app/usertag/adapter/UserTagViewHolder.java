/*
 * Holds one user tag row: the binding, whose topContainer is the item view, and the click
 * function, which must be non-null.
 */
package app.usertag.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.databinding.SetSummaryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UserTagViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final SetSummaryBinding binding;
    public final Function1 listener;

    public UserTagViewHolder(SetSummaryBinding setSummaryBinding, Function1 function1) {
        super(setSummaryBinding.topContainer);
        // A null function throws at once, reported under the name onUserClick.
        Intrinsics.checkNotNullParameter(function1, "onUserClick");
        this.binding = setSummaryBinding;
        this.listener = function1;
    }

}
