/*
 * Recycler adapter for hashtag search suggestions: it shows one row per string in suggestions and,
 * on a row click, passes that string to the listener given at construction. The list is replaced
 * from outside, as the search text watcher does, and each replacement must be followed by a notify
 * call for the rows to update.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThreeViewsBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.lifecycle.LifecycleExtensionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.EmptyList;

import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionsAdapter extends RecyclerView.Adapter {

    public final Function1 listener;
    public List suggestions;

    public SuggestionsAdapter(Function1 listener) {
        this.listener = listener;
        this.suggestions = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        String suggestion = (String) suggestions.get(position);
        Intrinsics.checkNotNullParameter(suggestion, "suggestionText");
        ThreeViewsBinding binding = viewHolder.binding;
        ((TextView) binding.label).setText(suggestion);
        Context context = ((ConstraintLayout) binding.root).getContext();

        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The click listener is attached only when a lifecycle can be found from the row's
        // context; otherwise this bind sets none.
        Lifecycle owner = LifecycleExtensionsKt.findLifecycle(context);
        if (owner != null) {
            ConstraintLayout container = (ConstraintLayout) binding.content;
            Intrinsics.checkNotNullExpressionValue(container, "containerMain");
            // Captures this position's text, so a click reports the string bound here, for example
            // "Travel".
            container.setOnClickListener(view -> viewHolder.adapter.listener.invoke(suggestion));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hashtag_search_suggestion, parent, false);
        ConstraintLayout root = (ConstraintLayout) itemView;
        TextView textName = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.text_name, itemView);
        if (textName == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.text_name);
            // A layout without text_name fails here, at creation, with the resource name in the
            // message, rather than later in bind.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The row root fills two of the binding's view slots and text_name the third. Bind casts
        // content to ConstraintLayout and label to TextView, so the views passed here must match
        // those types.
        ThreeViewsBinding binding = new ThreeViewsBinding((View) root, (View) root, textName);
        return new SuggestionViewHolder(this, binding);
    }
}
