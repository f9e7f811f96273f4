/*
 * Binds one brand row of a member's team settings: the brand's initial and name, its role state
 * and its click handlers. The role string "Nude" means no role. bindRole and bindActions both test
 * for it, so the row's visibility, switch, background, text and the click listener's active flag
 * agree. The callback given here reaches the click handlers through ItemClickListener.
 */
package teamsettings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.symero.planyourgramScheduler.R;

import java.util.Locale;

import kotlin.text.StringsKt;

import app.brand.model.BrandItemModel;
import app.databinding.StrategyItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrandViewHolder extends ViewHolder {
    public final SettingsMemberView callback;
    public final StrategyItemBinding binding;

    public BrandViewHolder(SettingsMemberView memberCallback, StrategyItemBinding binding) {
        super(binding.getContainerLayout());
        Intrinsics.checkNotNullParameter(memberCallback, "callback");
        this.callback = memberCallback;
        this.binding = binding;
        // getLayoutTransition() must not be null, so the container needs a LayoutTransition. Types
        // 0 and 1 are CHANGE_APPEARING and CHANGE_DISAPPEARING, which animate the rest of the row
        // as views show or hide.
        binding.getContainerLayout().getLayoutTransition().enableTransitionType(0);
        binding.getContainerLayout().getLayoutTransition().enableTransitionType(1);
    }

    public final void bindActions(BrandItemModel brandItemModel) {
        boolean hasRole = !Intrinsics.areEqual(brandItemModel.role, "Nude");
        ((LinearLayout) this.binding.rootView).setOnClickListener(new com.google.android.material.snackbar.a(6, brandItemModel, this));
        this.binding.imgPinned.setOnClickListener(new ItemClickListener(brandItemModel, this, hasRole));
    }

    public final void bindName(String name) {
        TextView textView = (TextView) this.binding.selectedStateView;
        // StringsKt.first throws on an empty string, so name must be non-empty. Locale.ROOT keeps
        // the casing independent of the device locale; for example, "acme" gives "A".
        String upperCase = String.valueOf(StringsKt.first(name)).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        textView.setText(upperCase);
        ((TextView) this.binding.tvPinned).setText(name);
    }

    public final void bindRole(String role) {
        int visibility;
        boolean hasRole = !Intrinsics.areEqual(role, "Nude");
        LinearLayout linearLayout = (LinearLayout) this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutRole");
        if (!hasRole) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        linearLayout.setVisibility(visibility);
        View dividerRole = this.binding.imgScheduledExpired;
        Intrinsics.checkNotNullExpressionValue(dividerRole, "dividerRole");
        dividerRole.setVisibility(hasRole ? View.VISIBLE : View.GONE);
        ((SwitchCompat) this.binding.evriNiaLayout).setChecked(hasRole);
        this.binding.getContainerLayout().setBackgroundResource(hasRole ? R.drawable.bg_settings_brand_with_role : R.drawable.bg_settings_brand_no_role);
        ((TextView) this.binding.txtStrategy).setText(hasRole ? Intrinsics.areEqual(role, "Nude") ? "" : role : "");
    }
}
