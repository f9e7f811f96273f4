/*
 * Limitation event that carries only a business id. Two events are equal exactly when their ids
 * are equal.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

public final class ShowAddNewBrand extends LimitationEvent {
    public final int businessId;

    public ShowAddNewBrand(int businessId) {
        this.businessId = businessId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAddNewBrand)) {
            return false;
        }
        return this.businessId == ((ShowAddNewBrand) other).businessId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is simply the business id, and id 7
        // hashes to 7.
        return Integer.hashCode(this.businessId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowAddNewBrand(businessId=").append(this.businessId).append(')').toString();
    }
}
