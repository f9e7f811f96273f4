/*
 * List adapter that inflates AccountItemBinding rows into RensaLixViewHolder and binds each
 * RensaLixItem's brand name, selection state and dimming. Full binds go through bindItem. Partial
 * binds carrying Boolean payloads only refresh the selection drawables, so a selection change does
 * not rebind the text, listener or alpha.
 */
package rensalix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixItem;

import app.databinding.AccountItemBinding;

import java.util.Iterator;
import java.util.List;

import ui.results.BaseListAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RensaLixAdapter extends BaseListAdapter {
    public final RensaLixCallback callback;

    /**
     * One DiffCallback instance is shared by every adapter of this class.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(0);

    public RensaLixAdapter(RensaLixCallback callback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RensaLixViewHolder(
                AccountItemBinding.inflateSingleChoice(
                        com.bumptech.glide.c_2.l(parent),
                        parent
                ), callback
        );
    }

    /**
     * Sets the click listener, selection look, brand name, hidden subtitle and alpha on every
     * call, so a recycled holder is fully overwritten.
     */
    public final void bindItem(RensaLixViewHolder rensaLixViewHolder, int i) {
        Intrinsics.checkNotNullParameter(rensaLixViewHolder, "holder");
        Object itemObject = getItem(i);
        Intrinsics.checkNotNullExpressionValue(itemObject, "getItem(...)");
        RensaLixItem rensaLixItem = (RensaLixItem) itemObject;
        AccountItemBinding accountItemBinding = rensaLixViewHolder.binding;
        // A new listener is built on each bind with the current item and holder, replacing the
        // earlier one.
        accountItemBinding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a(5, rensaLixItem, rensaLixViewHolder));
        rensaLixViewHolder.updateSelection(rensaLixItem.isSelected());
        accountItemBinding.connectText.setText(rensaLixItem.getBrandName());
        TextView textView = accountItemBinding.nameText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSubtitle");
        ViewExtensionsKt.hide(textView);
        AppCompatImageView selectedIcon = accountItemBinding.avatarIcon;
        Intrinsics.checkNotNullExpressionValue(selectedIcon, "ivSelected");
        // The brand name and checkbox icon fade to 0.3 alpha when the brand has no accounts and go
        // back to 1.0 otherwise.
        for (View view : CollectionsKt.listOf(accountItemBinding.connectText, selectedIcon)) {
            view.setAlpha(rensaLixItem.getHasAccounts() ? 1.0F : 0.3F);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RensaLixViewHolder) viewHolder, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        RensaLixViewHolder rensaLixViewHolder = (RensaLixViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(rensaLixViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With payloads, only Boolean entries are applied, each as a selection state; for example,
        // payloads [true] call updateSelection(true). Other payload types are ignored and the rest
        // of the row is left as it was. With no payloads, the item is fully rebound.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof Boolean) {
                    rensaLixViewHolder.updateSelection(((Boolean) next).booleanValue());
                }
            }
        } else {
            bindItem(rensaLixViewHolder, i);
        }
    }
}
