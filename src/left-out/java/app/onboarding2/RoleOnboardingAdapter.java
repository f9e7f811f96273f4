package app.onboarding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.p2_2;

import app.databinding.IconTextItemBinding;
import app.grid.ClickDispatcher;
import app.onboarding.model.NotificationItem;
import app.ui.view.AppUtils;
import rensalix.DiffCallback;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import ui.results.TipListAdapter;

/**
 * Lists onboarding roles; a Boolean payload redraws only the selection mark.
 */
public final class RoleOnboardingAdapter extends TipListAdapter {
    public static final DiffCallback diffCallback = new DiffCallback(11);
    public final OnRoleSelectedListener callback;

    public RoleOnboardingAdapter(OnRoleSelectedListener onRoleSelectedListener) {
        super(diffCallback);
        io.sentry.util.a.p(onRoleSelectedListener, "callback");
        this.callback = onRoleSelectedListener;
    }

    /**
     * Full bind: sets the click handler, selection, texts and icon from the item at this position.
     */
    public final void bindHolder(RoleViewHolder roleViewHolder, int i) {
        io.sentry.util.a.p(roleViewHolder, "holder");
        Object item = getItem(i);
        io.sentry.util.a.o(item, "getItem(...)");
        NotificationItem notificationItem = (NotificationItem) item;
        IconTextItemBinding iconTextItemBinding = roleViewHolder.binding;
        // The click listener is set on every bind, so a recycled holder always points at its
        // current item.
        iconTextItemBinding.getRoot().setOnClickListener(new ClickDispatcher(13, roleViewHolder, notificationItem));
        roleViewHolder.updateSelection(notificationItem.selected);
        iconTextItemBinding.titleText.setText(notificationItem.title);
        iconTextItemBinding.subtitleText.setText(notificationItem.subtitle);
        iconTextItemBinding.iconView.setImageResource(notificationItem.iconRes);
    }

    @Override
    public final void onBindViewHolder(p2_2 viewHolder, int i) {
        bindHolder((RoleViewHolder) viewHolder, i);
    }

    /**
     * Inflates the row and binds its four child views by hand.
     */
    @Override
    public final p2_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        io.sentry.util.a.p(viewGroup, "parent");
        View viewInflate = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.view_holder_onboarding_role, viewGroup, false);
        int missingId = R.id_2.iv_icon;
        // Each lookup that fails records its id so the exception names the first missing view.
        AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findViewByIdRecursive(R.id_2.iv_icon, viewInflate);
        if (appCompatImageView != null) {
            missingId = R.id_2.iv_selected;
            AppCompatImageView selectedImageView = (AppCompatImageView) AppUtils.findViewByIdRecursive(R.id_2.iv_selected, viewInflate);
            if (selectedImageView != null) {
                int nameId = R.id_2.tv_name;
                TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id_2.tv_name, viewInflate);
                if (textView != null) {
                    int subtitleId = R.id_2.tv_subtitle;
                    TextView subtitleTextView = (TextView) AppUtils.findViewByIdRecursive(R.id_2.tv_subtitle, viewInflate);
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
        // Fails fast when the layout lacks a required child view, since the row can't be bound
        // without it.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(p2_2 viewHolder, int i, List list) {
        RoleViewHolder roleViewHolder = (RoleViewHolder) viewHolder;
        io.sentry.util.a.p(roleViewHolder, "holder");
        io.sentry.util.a.p(list, "payloads");
        // Payload binds only change the selection mark, which avoids rebinding text and images and
        // keeps the row from flickering.
        if (!list.isEmpty()) {
            for (Object obj : list) {
                if (obj instanceof Boolean) {
                    roleViewHolder.updateSelection(((Boolean) obj).booleanValue());
                }
            }
            return;
        }
        // With no payloads the whole row is bound again.
        bindHolder(roleViewHolder, i);
    }
}
