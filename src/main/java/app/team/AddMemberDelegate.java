/*
 * Recycler delegate for the add-member row of a team list. It claims only AddNewMemberItemModel
 * items and inflates view_holder_settings_add_member, whose root must be a TextView, which it
 * wraps in a binding. On each bind it gives the row root a new click listener built from the
 * holder's callback and the bound item.
 */
package app.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.a;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter.WorkspaceActions;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.IndustryItemBinding;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AddMemberDelegate extends ItemDelegate {
    public final WorkspaceActions callback;

    public AddMemberDelegate(WorkspaceActions callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final int getViewType() {
        // The layout id serves as the view type and is the same id that createViewHolder inflates.
        return R.layout.view_holder_settings_add_member;
    }

    @Override
    public final boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof AddNewMemberItemModel;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item) {
        // These casts throw ClassCastException if the adapter routes another holder or item type
        // here; isForItem is what keeps out other items.
        AddMemberViewHolder holder = (AddMemberViewHolder) viewHolder;
        AddNewMemberItemModel model = (AddNewMemberItemModel) item;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(model, "item");
        // holder.callback is this delegate, passed in createViewHolder, not the WorkspaceActions
        // field. setOnClickListener replaces any earlier listener, so a recycled holder clicks
        // through to the item it was last bound to.
        holder.binding.getRoot().setOnClickListener(new a(8, holder.callback, model));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_settings_add_member, parent, false);
        // Throws NullPointerException with the message rootView if inflate gave null. The next
        // cast throws if the root is not a TextView.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        IndustryItemBinding binding = new IndustryItemBinding(textView, 4);
        return new AddMemberViewHolder(this, binding);
    }
}
