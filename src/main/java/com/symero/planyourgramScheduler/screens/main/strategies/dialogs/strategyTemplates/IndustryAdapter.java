/*
 * RecyclerView adapter that lists industries. Each row shows the industry name, a nested grid of
 * its prompts and a select button that hands the industry to a callback. Rows are built by
 * inflating a layout and wiring three child views into a binding. The holder carries the container
 * type and platform down to each nested PromptAdapter. The list starts empty and is replaced
 * wholesale by setIndustries, which redraws every row.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.ClickDispatcher;

import app.databinding.PostSortBinding;

import app.ui.view.AppUtils;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Industry;
import com.symero.planyourgramScheduler.data.model.themes.Prompt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class IndustryAdapter extends RecyclerView.Adapter {
    public IndustryAdapter(ContainerType containerType, String platform, Function1<Industry, Unit> selectCallback) {
        super();
        this.containerType = containerType;
        this.platform = platform;
        this.selectCallback = selectCallback;
        // Starts empty, so getItemCount is 0 until setIndustries is called.
        this.industries = EmptyList.INSTANCE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_industry, parent, false);
        // Tracks the id reported when a required child view is missing
        int missingId = R.id.recycler_view;
        // Each successful lookup moves missingId on to the next view, so the exception below names
        // the first child not found; e.g. if text_view_industry is absent, the message names that
        // id.
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler_view, view);
        if (recyclerView != null) {
            missingId = R.id.text_view_industry;
            TextView industryText = (TextView) AppUtils.findViewByIdRecursive(R.id.text_view_industry, view);
            if (industryText != null) {
                missingId = R.id.text_view_select;
                TextView selectText = (TextView) AppUtils.findViewByIdRecursive(R.id.text_view_select, view);
                if (selectText != null) {
                    // The cast assumes the inflated root is a LinearLayout; any other root type
                    // throws ClassCastException.
                    LinearLayout layout = (LinearLayout) view;
                    PostSortBinding binding = new PostSortBinding(layout, recyclerView, industryText, selectText);
                    ContainerType containerType = this.containerType;
                    String platform = this.platform;
                    return new IndustryViewHolder(binding, containerType, platform);
                }
            }
        }

        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IndustryViewHolder holder = (IndustryViewHolder) viewHolder;
        // RecyclerView will not return this holder to its pool, so its nested grid and adapter are
        // not reused for another position.
        holder.setIsRecyclable(false);
        Industry industry = (Industry) this.industries.get(position);
        Function1<Industry, Unit> selectClick = this.selectCallback;
        PostSortBinding binding = holder.binding;
        ((RecyclerView) binding.linearCountContainer).addOnItemTouchListener(holder.spacingDecoration);
        // A null entry keeps the touch listener just added but leaves the name, prompt grid and
        // select button unset.
        if (industry == null) {
            return;
        }
        ((TextView) binding.textViewCount).setText(industry.getIndustry());
        List<Prompt> prompts = industry.getPrompts();
        // A missing prompt list becomes an empty one, so the nested grid still gets an adapter and
        // simply shows no items.
        if (prompts == null) {
            prompts = new ArrayList<>();
        }

        ((RecyclerView) binding.linearCountContainer)
                .setAdapter(new PromptAdapter(prompts, holder.containerType, holder.platform));
        ((TextView) binding.imageView).setOnClickListener(new ClickDispatcher(4, selectClick, industry));
    }

    /** Shows industries in place of the list shown. */
    public final void setIndustries(List list) {
        // The given list is stored as is, not copied, and notifyDataSetChanged redraws all rows
        // because no diff is computed.
        this.industries = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.industries.size();
    }

    public final ContainerType containerType;
    public final String platform;
    public final Function1<Industry, Unit> selectCallback;
    /**
     * Raw list read by position in onBindViewHolder, where each entry is cast to Industry and may
     * be null.
     */
    public List industries;

}
