/*
 * Event giving an index plus a drag delta on x and y as floats; all three fields decide equality
 * and the hash.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;



public final class OnTagDragged implements LinktreeListEvent {
    public final float dragAmountX;
    public final float dragAmountY;
    public final int index;

    /**
     * Parameter order is index, then x, then y; none of them are range-checked.
     */
    public OnTagDragged(int index, float dragAmountX, float dragAmountY) {
        this.index = index;
        this.dragAmountX = dragAmountX;
        this.dragAmountY = dragAmountY;
    }

    public final int hashCode() {
        return Float.hashCode(this.dragAmountY) + androidx.compose.animation.i_2.a(this.dragAmountX, Integer.hashCode(this.index) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnTagDragged(index=");
        sb.append(this.index);
        sb.append(", dragAmountX=");
        sb.append(this.dragAmountX);
        sb.append(", dragAmountY=");
        return sb.append(this.dragAmountY).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTagDragged)) {
            return false;
        }
        OnTagDragged other = (OnTagDragged) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches how Float.hashCode treats those values.
        return this.index == other.index && Float.compare(this.dragAmountX, other.dragAmountX) == 0 && Float.compare(this.dragAmountY, other.dragAmountY) == 0;
    }
}
