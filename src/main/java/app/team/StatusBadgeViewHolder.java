/*
 * Holder for a member row that keeps its delegate and binding. bindStatus sets a TextView's text
 * to the upper-cased first character of a brand name. It also fills the view's background with the
 * brand's parsed color when that background is a GradientDrawable.
 */
package app.team;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import kotlin.text.StringsKt;

import app.databinding.ViewHolderSettingsMemberBinding;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.BrandInfo;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBadgeViewHolder extends RecyclerView.ViewHolder {
    public static final int ZERO_INDEX;
    public final MemberItemDelegate item;
    public final ViewHolderSettingsMemberBinding binding;

    static {
        ZERO_INDEX = 0;
    }

    public StatusBadgeViewHolder(MemberItemDelegate item, ViewHolderSettingsMemberBinding binding) {
        super(binding.root);
        this.item = item;
        this.binding = binding;
    }

    public static void bindStatus(TextView view, BrandInfo info) {
        // StringsKt.first throws NoSuchElementException on an empty name. Locale.ROOT gives the
        // same result on every device, so 'i' becomes 'I' even under a Turkish locale.
        String upperCase = String.valueOf(StringsKt.first(info.name)).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        view.setText(upperCase);
        Drawable background = view.getBackground();
        // Other background types are left untouched. parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(Color.parseColor(info.avatarColorRes));
        }
    }
}
