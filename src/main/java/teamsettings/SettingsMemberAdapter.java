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

/**
 * List adapter for team-member brand rows; items are BrandItemModel and rows are bound fully or
 * partly from change payloads.
 */
public final class SettingsMemberAdapter extends TipListAdapter {
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(1);
    public final SettingsMemberView callback;

    public SettingsMemberAdapter(SettingsMemberView memberCallback) {
        super(DIFF_CALLBACK);
        // Rejects a null callback at construction, so every holder gets a non-null callback.
        Intrinsics.checkNotNullParameter(memberCallback, "callback");
        this.callback = memberCallback;
    }

    public final void bindHolder(BrandViewHolder brandViewHolder, int position) {
        Intrinsics.checkNotNullParameter(brandViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BrandItemModel brandItemModel = (BrandItemModel) item;
        brandViewHolder.bindName(brandItemModel.brandName);
        ((TextView) brandViewHolder.binding.selectedStateView).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(brandItemModel.colorHexAvatar)));
        brandViewHolder.bindRole(brandItemModel.role);
        brandViewHolder.bindActions(brandItemModel);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        bindHolder((BrandViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.view_holder_settings_member_details, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // view absent from the inflated layout.
        int missingId = R.id.clickable_area;
        View clickableArea = ViewFinder.INSTANCE.findChildViewById(R.id.clickable_area, inflate);
        if (clickableArea != null) {
            missingId = R.id.divider_brand;
            View dividerBrand = ViewFinder.INSTANCE.findChildViewById(R.id.divider_brand, inflate);
            if (dividerBrand != null) {
                missingId = R.id.divider_role;
                View dividerRole = ViewFinder.INSTANCE.findChildViewById(R.id.divider_role, inflate);
                if (dividerRole != null) {
                    missingId = R.id.layout_role;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.INSTANCE.findChildViewById(R.id.layout_role, inflate);
                    if (linearLayout != null) {
                        missingId = R.id.switch_access_granted;
                        SwitchCompat switchCompat = (SwitchCompat) ViewFinder.INSTANCE.findChildViewById(R.id.switch_access_granted, inflate);
                        if (switchCompat != null) {
                            missingId = R.id.tv_brand_avatar;
                            TextView textView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_brand_avatar, inflate);
                            if (textView != null) {
                                missingId = R.id.tv_brand_name;
                                TextView textView2 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_brand_name, inflate);
                                if (textView2 != null) {
                                    missingId = R.id.tv_role_value;
                                    TextView textView3 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.tv_role_value, inflate);
                                    if (textView3 != null) {
                                        // All eight child views were found; the inflated root is
                                        // cast to ConstraintLayout, so the layout root must be
                                        // one.
                                        return new BrandViewHolder(this.callback, new StrategyItemBinding((ConstraintLayout) inflate, clickableArea, dividerBrand, dividerRole, linearLayout, switchCompat, textView, textView2, textView3));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position, List list) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(brandViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind; a non-empty list rebinds only the parts that
        // the payloads name.
        if (!list.isEmpty()) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            BrandItemModel brandItemModel = (BrandItemModel) item;
            for (Object obj : FlowUtils.asIterable((Iterable) list)) {
                // Each NAME payload rebinds the name, and each ROLE payload rebinds the role; other payloads are ignored.
                if (Intrinsics.areEqual(obj, BrandPayloads.NAME)) {
                    brandViewHolder.bindName(brandItemModel.brandName);
                } else if (Intrinsics.areEqual(obj, BrandPayloads.ROLE)) {
                    brandViewHolder.bindRole(brandItemModel.role);
                }
            }
            // Click actions always rebind after a partial update, because the listeners capture
            // the current model.
            brandViewHolder.bindActions(brandItemModel);
        } else {
            bindHolder(brandViewHolder, position);
        }
    }
}
