/*
 * Binds SingleChoiceItem rows into inflated single-choice layouts, showing selection through the
 * row background and radio drawable and hiding the subtitle when the item has none. Each created
 * holder carries the adapter's ItemClickListener, and each bind attaches a fresh click listener
 * built from the holder and the bound item.
 */
package app.choice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.AccountItemBinding;

import app.diff.ProductTagClickListener;

import adapters.AdapterDefaults;
import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SingleChoiceAdapter extends TipListAdapter {
    public final ItemClickListener callback;

    public SingleChoiceAdapter(ItemClickListener callback) {
        super(AdapterDefaults.createDefaultHolder());
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a SingleChoiceViewHolder,
        // whatever the viewType.
        final SingleChoiceViewHolder viewHolder = (SingleChoiceViewHolder) holder;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        final Object item = getItem(position);
        // Throws NullPointerException if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        final SingleChoiceItem choice = (SingleChoiceItem) item;

        final AccountItemBinding binding = viewHolder.binding;
        final View root = binding.getRoot();
        // Set on every bind, replacing any listener a recycled row kept from a previous item.
        root.setOnClickListener(new ProductTagClickListener(4, viewHolder, choice));

        binding.getRoot().setBackgroundResource(
                choice.isSelected
                        ? R.drawable.ripple_single_choice_selected
                        : R.drawable.ripple_single_choice_unselected
        );

        final int drawable = choice.isSelected
                ? R.drawable.radio_button_selected_who_can_view
                : R.drawable.radio_button_unselected_who_can_view;
        binding.avatarIcon.setBackgroundResource(drawable);

        binding.connectText.setText(choice.titleRes);

        final TextView tvSubtitle = binding.nameText;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");

        final Number subtitleRes = choice.subtitleRes;
        boolean hasSubtitle = subtitleRes != null;
        // Visibility is reset on each bind in both directions, so a recycled row that showed a
        // subtitle hides it for an item without one.
        tvSubtitle.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);

        // Only a non-null id is set; a GONE row may keep old text, which stays unseen.
        if (subtitleRes != null) {
            tvSubtitle.setText(subtitleRes.intValue());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SingleChoiceViewHolder(AccountItemBinding.inflateSingleChoice(com.bumptech.glide.c_2.l(parent), parent), callback);
    }
}
