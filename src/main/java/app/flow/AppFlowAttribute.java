/*
 * Immutable triple of nullable name, key and value strings with value-based equals, hashCode and
 * toString, so two attributes holding the same three strings compare equal and hash alike.
 */
package app.flow;

import ly.img.android.pesdk.ui.panels.u0_2;
import kotlin.jvm.internal.Intrinsics;

public final class AppFlowAttribute {
    public final String name;
    public final String key;
    public final String value;

    public AppFlowAttribute(String name, String key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFlowAttribute)) {
            return false;
        }
        AppFlowAttribute appFlowAttribute = (AppFlowAttribute) other;
        // Fields are compared in the order name, key, value; Intrinsics.areEqual counts two nulls
        // as equal.
        if (!Intrinsics.areEqual(this.name, appFlowAttribute.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, appFlowAttribute.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, appFlowAttribute.value)) {
            return false;
        }
        return true;
    }

    /**
     * Folds name, key and value with multiplier 31, a null adding 0; for example name=null,
     * key=null, value="a" gives ((0*31)+0)*31 + 97 = 97.
     */
    public final int hashCode() {
        String attributeName = this.name;
        int i = 0;
        int hashCode = (attributeName == null ? 0 : attributeName.hashCode()) * 31;
        String attributeKey = this.key;
        int hashCode2 = (hashCode + (attributeKey == null ? 0 : attributeKey.hashCode())) * 31;
        String attributeValue = this.value;
        if (attributeValue != null) {
            i = attributeValue.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppFlowAttribute(name=");
        sb.append(this.name);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        return u0_2.f(sb, this.value, ')');
    }
}
