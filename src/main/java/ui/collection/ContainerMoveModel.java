/*
 * Immutable value type for a container card that carries a strategy label (its text, a background
 * color value and a text color resource) besides ids, type references and selection and enabled
 * state. Like ContainerDeleteModel it has a bitmask copy, field-by-field equals and hashCode, and
 * a labelled toString, and it exposes its collection id and type through MediaBase.
 */
package ui.collection;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType;

import unnamed.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerMoveModel implements MediaBase {
    // Each set bit in mask takes that field from item; unset fields get null/false/0
    public static ContainerMoveModel copy(ContainerMoveModel item, boolean isSelected, boolean isEnabled, int mask) {
        // The bit layout differs from ContainerDeleteModel: 1 id, 2 collectionId, 4 isSelected, 8
        // collectionType, 16 containerType, 32 isEnabled, 64 cardSelectorType, 128 strategyText,
        // 256 strategyBackColor, 512 strategyTextColorRes; mask 1023 copies every field.
        String id;
        if ((mask & 1) != 0) {
            id = item.getId();
        } else {
            id = null;
        }
        String collectionId;
        if ((mask & 2) != 0) {
            collectionId = item.getCollectionId();
        } else {
            collectionId = null;
        }
        // A clear bit 4 keeps the isSelected argument instead of false; bit 32 works the same way
        // for isEnabled.
        if ((mask & 4) != 0) {
            isSelected = item.isSelected;
        }
        boolean selected = isSelected;
        CollectionType collectionType;
        if ((mask & 8) != 0) {
            collectionType = item.getCollectionType();
        } else {
            collectionType = null;
        }
        ContainerType containerType;
        if ((mask & 16) != 0) {
            containerType = item.containerType;
        } else {
            containerType = null;
        }
        if ((mask & 32) != 0) {
            isEnabled = item.isEnabled;
        }
        boolean enabled = isEnabled;
        CardSelectorType cardSelectorType;
        if ((mask & 64) != 0) {
            cardSelectorType = item.cardSelectorType;
        } else {
            cardSelectorType = null;
        }
        CharSequence strategyText;
        if ((mask & 128) != 0) {
            strategyText = item.strategyText;
        } else {
            strategyText = null;
        }
        // Both color values fall back to 0 when their bit is clear.
        int strategyBackColor;
        if ((mask & 256) != 0) {
            strategyBackColor = item.strategyBackColor;
        } else {
            strategyBackColor = 0;
        }
        int strategyTextColorRes;
        if ((mask & 512) != 0) {
            strategyTextColorRes = item.strategyTextColorRes;
        } else {
            strategyTextColorRes = 0;
        }
        item.getClass();
        // cardSelectorType and strategyText are checked here as well, so a usable mask sets bits
        // 1, 2, 8, 16, 64 and 128, and those values on item must be non-null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(collectionType, "collectionType");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(cardSelectorType, "cardSelectorType");
        Intrinsics.checkNotNullParameter(strategyText, "strategyText");
        // Arguments follow the constructor's parameter order, not the bit order.
        return new ContainerMoveModel(id, collectionId, selected, collectionType, containerType, enabled, cardSelectorType, strategyText, strategyBackColor, strategyTextColorRes);
    }

    public final CardSelectorType cardSelectorType;
    public final CollectionType collectionType;
    public final ContainerType containerType;
    public final String id;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final int strategyBackColor;
    public final CharSequence strategyText;
    public final int strategyTextColorRes;
    public final String collectionId;

    /**
     * Checks id, collectionType, containerType and cardSelectorType; collectionId and strategyText
     * are not checked here.
     */
    public ContainerMoveModel(String id, String collectionId, boolean isSelected, CollectionType collectionType, ContainerType containerType, boolean isEnabled, CardSelectorType cardSelectorType, CharSequence strategyText, int strategyBackColor, int strategyTextColorRes) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(collectionType, "collectionType");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(cardSelectorType, "cardSelectorType");
        this.id = id;
        this.collectionId = collectionId;
        this.isSelected = isSelected;
        this.collectionType = collectionType;
        this.containerType = containerType;
        this.isEnabled = isEnabled;
        this.cardSelectorType = cardSelectorType;
        this.strategyText = strategyText;
        this.strategyBackColor = strategyBackColor;
        this.strategyTextColorRes = strategyTextColorRes;
    }

    @Override
    public final CollectionType getCollectionType() {
        return this.collectionType;
    }

    @Override
    public final String getCollectionId() {
        return this.collectionId;
    }

    /**
     * Compares all ten fields; strategyText is a CharSequence, so areEqual falls back on that
     * object's own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerMoveModel)) {
            return false;
        }
        ContainerMoveModel other = (ContainerMoveModel) obj;
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCollectionId(), other.getCollectionId())) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        if (this.collectionType != other.getCollectionType()) {
            return false;
        }
        if (this.containerType != other.containerType) {
            return false;
        }
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        if (this.cardSelectorType != other.cardSelectorType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategyText, other.strategyText)) {
            return false;
        }
        if (this.strategyBackColor != other.strategyBackColor) {
            return false;
        }
        if (this.strategyTextColorRes != other.strategyTextColorRes) {
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds id, collectionId, isSelected, collectionType and containerType in constructor
        // order, with each step multiplied by 31; cardSelectorType, checked non-null in the
        // constructor, is hashed directly below.
        int hashCode = (((this.collectionType.hashCode() + ((i_2.f(this.collectionId, this.id.hashCode() * 31, 31) + (this.isSelected ? 1 : 0)) * 31)) * 31) + this.containerType.hashCode()) * 31;
        int enabledHash = this.isEnabled ? 1 : 0;
        // strategyTextColorRes is added last without a trailing multiply.
        return Integer.hashCode(this.strategyTextColorRes) + i_2.b(this.strategyBackColor, (this.strategyText.hashCode() + ((this.cardSelectorType.hashCode() + ((hashCode + enabledHash) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // The label reads StrategyContainerItem rather than the class name.
        StringBuilder sb = new StringBuilder("StrategyContainerItem(id=");
        sb.append(getId());
        sb.append(", collectionId=");
        sb.append(getCollectionId());
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", collectionType=");
        sb.append(getCollectionType());
        sb.append(", containerType=");
        sb.append(this.containerType);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", cardSelectorType=");
        sb.append(this.cardSelectorType);
        sb.append(", strategyText=");
        // The cast makes the call use append(Object), so the text goes in through its toString.
        sb.append((Object) this.strategyText);
        sb.append(", strategyBackColor=");
        sb.append(this.strategyBackColor);
        sb.append(", strategyTextColorRes=");
        return StringBuilderUtils.appendAndBuild(sb, this.strategyTextColorRes, ')');
    }
}
