/*
 * Shows a list of AIIdeaItem rows in single-choice account-item views. onCreateViewHolder inflates
 * a binding and gives each holder the adapter's Selectable callback. The payload overload of
 * onBindViewHolder either does a full bind through bindItem or, when payloads are present, only
 * refreshes the selection look.
 */
package app.audience;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rensalix.DiffCallback;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;

import java.util.List;

import ai.idea.AIIdeaItem;
import app.databinding.AccountItemBinding;

import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceAdapter extends TipListAdapter {
    /**
     * One DiffCallback instance, shared by every AudienceAdapter and passed to the list adapter
     * superclass.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(4);
  
	public final Selectable callback;

    /**
     * A null callback is rejected; the one stored instance is handed to every holder this adapter
     * creates.
     */
    public AudienceAdapter(Selectable callback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Full bind: reads the item at position i and casts it to AIIdeaItem, so any other item type
     * throws ClassCastException. It then sets click handling, selection styling, title and
     * subtitle.
     */
    public final void bindItem(AudienceViewHolder audienceViewHolder, int i) {
        Intrinsics.checkNotNullParameter(audienceViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        AIIdeaItem aIIdeaItem = (AIIdeaItem) item;
        AccountItemBinding accountItemBinding = audienceViewHolder.binding;
        // The root click listener is replaced on every full bind, so it is built from this holder
        // and the item now at this position, not one from a recycled row.
        accountItemBinding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a(13, audienceViewHolder, aIIdeaItem));
        audienceViewHolder.bindSelection(aIIdeaItem.isSelected);
        accountItemBinding.connectText.setText(aIIdeaItem.title);
        TextView textView = accountItemBinding.nameText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSubtitle");
        // The subtitle view is made visible before its text is set, so it stays visible even when
        // the subtitle is null or empty.
        ViewExtensionsKt.show(textView);
        textView.setText(aIIdeaItem.subtitle);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Two-argument bind: casts the holder and always does a full bind through bindItem.
        bindItem((AudienceViewHolder) viewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each holder gets the adapter's shared callback; the layout is inflated into the parent
        // through the binding's inflateSingleChoice.
        return new AudienceViewHolder(AccountItemBinding.inflateSingleChoice(com.bumptech.glide.c_2.l(viewGroup), viewGroup), this.callback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        AudienceViewHolder audienceViewHolder = (AudienceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(audienceViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Non-empty payloads mean a partial update: only Boolean entries are applied, each
        // re-styling the selection, and any other payload type is ignored. For payloads [false],
        // only the backgrounds switch to the unselected drawables; title and subtitle keep their
        // current text.
        if (!list.isEmpty()) {
            for (Object next : list) {
                if (next instanceof Boolean) {
                    audienceViewHolder.bindSelection((Boolean) next);
                }
            }
            return;
        }
        // An empty payload list falls back to the full bind.
        bindItem(audienceViewHolder, i);
    }
}
