/*
 * Adapter built on TipListAdapter with DIFF_CALLBACK that shows one brand row per BrandItemModel.
 * onCreateViewHolder inflates the row layout, looks up each required child view by id, and wraps
 * them in a StrategyItemBinding inside a BrandViewHolder that shares this adapter's callback. Full
 * binds go through bindHolder. Payload binds rebind only the name or role named in the payloads,
 * then always rebind the actions.
 */
package teamsettings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.brand.model.BrandItemModel;
import rensalix.DiffCallback;
import app.databinding.StrategyItemBinding;
import ui.results.TipListAdapter;
import views.ViewFinder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMemberAdapter extends TipListAdapter {
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(1);
    public final SettingsMemberView callback;

    public SettingsMemberAdapter(SettingsMemberView memberCallback) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(memberCallback, "callback");
        this.callback = memberCallback;
    }

    /**
     * A full bind runs in a fixed order: name and initial, avatar tint, role, then click actions
     * built from the same item.
     */
    public final void bindHolder(BrandViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BrandItemModel brandItemModel = (BrandItemModel) item;
        holder.bindName(brandItemModel.brandName);
        ((TextView) holder.binding.selectedStateView).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(brandItemModel.colorHexAvatar)));
        holder.bindRole(brandItemModel.role);
        holder.bindActions(brandItemModel);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns BrandViewHolder.
        bindHolder((BrandViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_settings_member_details, parent, false);
        // missingId is set to each id just before its lookup. When a lookup returns null, the
        // nested ifs fall through with that id still held. For example, a layout lacking
        // divider_role ends with missingId equal to R.id.divider_role.
        int missingId = R.id.clickable_area;
        View clickableArea = ViewFinder.INSTANCE.findChildViewById(R.id.clickable_area, root);
        if (clickableArea != null) {
            missingId = R.id.divider_brand;
            View dividerBrand = ViewFinder.INSTANCE.findChildViewById(R.id.divider_brand, root);
            if (dividerBrand != null) {
                missingId = R.id.divider_role;
                View dividerRole = ViewFinder.INSTANCE.findChildViewById(R.id.divider_role, root);
                if (dividerRole != null) {
                    missingId = R.id.layout_role;
                    LinearLayout roleLayout = (LinearLayout) ViewFinder.INSTANCE.findChildViewById(R.id.layout_role, root);
                    if (roleLayout != null) {
                        missingId = R.id.switch_access_granted;
                        SwitchCompat accessSwitch = (SwitchCompat) ViewFinder.INSTANCE.findChildViewById(R.id.switch_access_granted, root);
                        if (accessSwitch != null) {
                            missingId = R.id.tv_brand_avatar;
                            TextView avatarText = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_brand_avatar, root);
                            if (avatarText != null) {
                                missingId = R.id.tv_brand_name;
                                TextView nameText = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_brand_name, root);
                                if (nameText != null) {
                                    missingId = R.id.tv_role_value;
                                    TextView roleText = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_role_value, root);
                                    if (roleText != null) {
                                        // The layout's root must be a ConstraintLayout for this
                                        // cast.
                                        return new BrandViewHolder(this.callback, new StrategyItemBinding((ConstraintLayout) root, clickableArea, dividerBrand, dividerRole, roleLayout, accessSwitch, avatarText, nameText, roleText));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; the message carries the full resource
        // name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position, List payloads) {
        BrandViewHolder holder = (BrandViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads mean a full rebind, as in the two-argument overload.
        if (!payloads.isEmpty()) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            BrandItemModel brandItemModel = (BrandItemModel) item;
            for (Object payload : FlowUtils.asIterable((Iterable) payloads)) {
                // Each NAME payload rebinds the name, and each ROLE payload rebinds the role; other payloads are ignored.
                if (Intrinsics.areEqual(payload, BrandPayloads.NAME)) {
                    holder.bindName(brandItemModel.brandName);
                } else if (Intrinsics.areEqual(payload, BrandPayloads.ROLE)) {
                    holder.bindRole(brandItemModel.role);
                }
            }
            // Actions are rebound on every partial update because the click listeners hold the
            // BrandItemModel and its role flag. Without this, a row would keep acting on the
            // previous item after a name or role change.
            holder.bindActions(brandItemModel);
        } else {
            bindHolder(holder, position);
        }
    }
}
