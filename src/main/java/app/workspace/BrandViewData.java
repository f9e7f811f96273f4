/*
 * Immutable bundle of a brand, a list of accounts and a user name. equals checks brand, then
 * accounts, then userName, using null-safe comparisons, and hashCode folds the same three fields
 * in that order with multiplier 31.
 */
package app.workspace;

import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BrandViewData {
    public final BrandWithRoles brand;
    public final List accounts;
    public final String userName;

    /**
     * Takes an ArrayList but stores it as a List; the reference itself is kept, so later changes
     * to that list change this object's equality and hash.
     */
    public BrandViewData(BrandWithRoles brand, ArrayList accounts, String userName) {
        this.brand = brand;
        this.accounts = accounts;
        this.userName = userName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BrandViewData)) {
            return false;
        } else {
            BrandViewData other = (BrandViewData) object;
            if (!Intrinsics.areEqual(this.brand, other.brand)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accounts, other.accounts)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.userName, other.userName);
            }
        }
    }

    @Override
    public int hashCode() {
        // hashCode requires brand, accounts and userName to be non-null, since it calls hashCode
        // on each of them directly.
        int result = this.brand.hashCode();
        result = result * 31 + this.accounts.hashCode();
        return result * 31 + this.userName.hashCode();
    }

    @Override
    public String toString() {
        return "BrandViewData(brand=" + this.brand + ", accounts=" + this.accounts + ", userName=" + this.userName + ')';
    }
}
