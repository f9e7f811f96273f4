/*
 * Immutable value describing one entry of an AI assistant option list: three int resource ids for
 * title, subtitle and icon, the AIAssistantOption it stands for, and whether it is selected. The
 * four-argument constructor delegates with isSelected false, so items built that way start
 * unselected. Equality, hash and text form cover all five fields, so two entries differing only in
 * selection are unequal.
 */
package app.aiassistant;

import com.symero.planyourgramScheduler.screens.ai_caption.assistant.model.AIAssistantOption;
import kotlin.jvm.internal.Intrinsics;

public final class AIAssistantItem {
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;
    public final AIAssistantOption type;
    public final boolean isSelected;

    public AIAssistantItem(
            int titleRes,
            int subtitleRes,
            int iconRes,
            AIAssistantOption type
    ) {
        this(titleRes, subtitleRes, iconRes, type, false);
    }

    public AIAssistantItem(
            int titleRes,
            int subtitleRes,
            int iconRes,
            AIAssistantOption type,
            boolean isSelected
    ) {
        // Throws NullPointerException naming type before any field is set, so every instance holds
        // a non-null type and hashCode can call type.hashCode() without a check.
        Intrinsics.checkNotNullParameter(type, "type");

        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.type = type;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AIAssistantItem)) {
            return false;
        }

        final AIAssistantItem aIAssistantItem = (AIAssistantItem) object;
        if (this.titleRes != aIAssistantItem.titleRes) {
            return false;
        }
        if (this.subtitleRes != aIAssistantItem.subtitleRes) {
            return false;
        }
        if (this.iconRes != aIAssistantItem.iconRes) {
            return false;
        }
        // type is compared by reference, not with equals.
        if (this.type != aIAssistantItem.type) {
            return false;
        }

        return this.isSelected == aIAssistantItem.isSelected;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, isSelected adding 1 or 0;
        // for example, all ints 0 and unselected give 0, 0, 0, then h for the type's hash h, then
        // 31h.
        int result = Integer.hashCode(this.titleRes);
        result = result * 31 + Integer.hashCode(this.subtitleRes);
        result = result * 31 + Integer.hashCode(this.iconRes);
        result = result * 31 + this.type.hashCode();
        result = result * 31 + (this.isSelected ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AIAssistantItem(");

        stringBuilder.append("titleRes=");
        stringBuilder.append(this.titleRes);
        stringBuilder.append(", ");

        stringBuilder.append("subtitleRes=");
        stringBuilder.append(this.subtitleRes);
        stringBuilder.append(", ");

        stringBuilder.append("iconRes=");
        stringBuilder.append(this.iconRes);
        stringBuilder.append(", ");

        stringBuilder.append("type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", ");

        stringBuilder.append("isSelected=");
        stringBuilder.append(this.isSelected);

        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
