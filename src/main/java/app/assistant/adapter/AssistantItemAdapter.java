/*
 * List adapter that shows AIAssistantItem rows and compares them with DIFF_CALLBACK.
 * onCreateViewHolder inflates the row layout, looks up its four child views and wraps them in a
 * binding and a view holder that keeps the click listener; a missing view throws. A full bind
 * copies the item's selection, title, icon and subtitle into the binding and attaches a click
 * handler. Binds that carry payloads only update the checked state.
 */
package app.assistant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.symero.planyourgramScheduler.R;

import app.aiassistant.AIAssistantItem;
import rensalix.DiffCallback;
import app.databinding.IconTextItemBinding;
import ui.results.TipListAdapter;
import app.ui.view.ViewFinder;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AssistantItemAdapter extends TipListAdapter<AIAssistantItem, AssistantItemViewHolder> {

    /**
     * One static diff callback instance is shared by every adapter instance.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(3);

    public final ItemClickListener itemClickListener;


    public AssistantItemAdapter(ItemClickListener callback) {
        super(DIFF_CALLBACK);
        this.itemClickListener = callback;
    }


    public final void bindItem(AssistantItemViewHolder holder, int position) {
        AIAssistantItem item = getItem(position);
        IconTextItemBinding binding = holder.binding;
        ((View) binding.getRoot()).setOnClickListener(new com.google.android.material.snackbar.a(10, holder, item));
        holder.setChecked(item.isSelected);
        binding.titleText.setText(item.titleRes);
        binding.iconView.setImageResource(item.iconRes);
        binding.subtitleText.setText(item.subtitleRes);
    }

    @Override
    public void onBindViewHolder(AssistantItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public AssistantItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = c_2.l(parent).inflate(R.layout.view_holder_ai_assistant_item, parent, false);
        // missingId is updated just before each lookup, so when a lookup returns null the
        // exception names that view; e.g. if tv_name is absent, the message names R.id.tv_name.
        int missingId = R.id.iv_main;
        AppCompatImageView ivMain = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.iv_main, view);
        if (ivMain != null) {
            missingId = R.id.iv_selected;
            AppCompatImageView ivSelected = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.iv_selected, view);
            if (ivSelected != null) {
                missingId = R.id.tv_name;
                TextView tvName = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_name, view);
                if (tvName != null) {
                    missingId = R.id.tv_subtitle;
                    TextView tvSubtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_subtitle, view);
                    if (tvSubtitle != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        IconTextItemBinding binding = new IconTextItemBinding((ConstraintLayout) view, ivMain, ivSelected, tvName, tvSubtitle, 0);
                        ItemClickListener listener = itemClickListener;
                        return new AssistantItemViewHolder(binding, listener);
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void onBindViewHolder(AssistantItemViewHolder holder, int position, List payloads) {
        AssistantItemViewHolder assistantHolder = holder;
        Intrinsics.checkNotNullParameter(assistantHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A non-empty payload list is a partial update. Each Boolean payload is applied in order,
        // so the last one wins, while other payload types and the text and icon are left alone. An
        // empty list falls back to a full bind.
        if (!((Collection) payloads).isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Boolean) {
                    assistantHolder.setChecked((Boolean) payload);
                }
            }
        } else {
            bindItem(assistantHolder, position);
        }
    }
}
