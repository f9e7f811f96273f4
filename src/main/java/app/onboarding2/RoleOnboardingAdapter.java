/*
 * Shows a list of role choices, each a NotificationItem with icon, title, subtitle and selected
 * flag, as RecyclerView rows. onCreateViewHolder inflates a row, looks up each required view and
 * throws if one is absent. A full bind sets the click handler, selection indicator, texts and
 * icon. When the diff callback reports only a selection change, the payload path updates just the
 * indicator. Every holder gets the callback passed to the constructor.
 */
package app.onboarding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextItemBinding;
import app.grid.ClickDispatcher;
import app.onboarding.model.NotificationItem;
import app.ui.view.ViewFinder;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RoleOnboardingAdapter extends TipListAdapter {
    /**
     * The same choice is the same id; a change of selection alone is sent as a Boolean payload.
     */
    public static final DiffUtil.ItemCallback<NotificationItem> diffCallback = new DiffUtil.ItemCallback<NotificationItem>() {
        @Override
        public boolean areItemsTheSame(NotificationItem oldItem, NotificationItem newItem) {
            // Identity is the id alone, so a row whose title or selection changes is updated in
            // place rather than removed and reinserted.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(NotificationItem oldItem, NotificationItem newItem) {
            // Any difference reported by NotificationItem.equals marks the row as changed.
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(NotificationItem oldItem, NotificationItem newItem) {
            // Null for an unchanged flag leads to a full rebind; a flip from false to true sends
            // Boolean.TRUE as the only payload.
            return oldItem.selected != newItem.selected ? Boolean.valueOf(newItem.selected) : null;
        }
    };
    public final OnRoleSelectedListener callback;

    public RoleOnboardingAdapter(OnRoleSelectedListener onRoleSelectedListener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onRoleSelectedListener, "callback");
        this.callback = onRoleSelectedListener;
    }

    /**
     * Full bind: reads the item at position, wires the whole row's click to a ClickDispatcher
     * holding the holder and the item, then shows the selection, texts and icon.
     */
    public final void bindHolder(RoleViewHolder roleViewHolder, int position) {
        Intrinsics.checkNotNullParameter(roleViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        NotificationItem notificationItem = (NotificationItem) item;
        IconTextItemBinding iconTextItemBinding = roleViewHolder.binding;
        iconTextItemBinding.getRoot().setOnClickListener(new ClickDispatcher(13, roleViewHolder, notificationItem));
        roleViewHolder.updateSelection(notificationItem.selected);
        iconTextItemBinding.titleText.setText(notificationItem.title);
        iconTextItemBinding.subtitleText.setText(notificationItem.subtitle);
        iconTextItemBinding.iconView.setImageResource(notificationItem.iconRes);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder this adapter receives came from its own
        // onCreateViewHolder.
        bindHolder((RoleViewHolder) viewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated without attaching it to the parent, since RecyclerView attaches rows
        // itself.
        View viewInflate = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.view_holder_onboarding_role, viewGroup, false);
        // missingId tracks the view being looked up, so the exception below names the first one
        // not found; each successful lookup moves it on to the next id.
        int missingId = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.iv_icon, viewInflate);
        if (appCompatImageView != null) {
            missingId = R.id.iv_selected;
            AppCompatImageView selectedImageView = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.iv_selected, viewInflate);
            if (selectedImageView != null) {
                int nameId = R.id.tv_name;
                TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_name, viewInflate);
                if (textView != null) {
                    int subtitleId = R.id.tv_subtitle;
                    TextView subtitleTextView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tv_subtitle, viewInflate);
                    if (subtitleTextView != null) {
                        IconTextItemBinding iconTextItemBinding = new IconTextItemBinding((ConstraintLayout) viewInflate, appCompatImageView, selectedImageView, textView, subtitleTextView, 1);
                        OnRoleSelectedListener onRoleSelectedListener = this.callback;
                        return new RoleViewHolder(iconTextItemBinding, onRoleSelectedListener);
                    }
                    missingId = subtitleId;
                } else {
                    missingId = nameId;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        RoleViewHolder roleViewHolder = (RoleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(roleViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A non-empty payload list means only the selection changed. Each Boolean payload is
        // applied in turn, so with several queued the last wins; other payload types are ignored
        // and the rest of the row is left alone.
        if (!list.isEmpty()) {
            for (Object payload : list) {
                if (payload instanceof Boolean) {
                    roleViewHolder.updateSelection(((Boolean) payload).booleanValue());
                }
            }
            return;
        }
        // With no payloads the row gets a full rebind.
        bindHolder(roleViewHolder, position);
    }
}
