/*
 * Immutable value naming a post id, whether a reel is shared to the main grid, and a PinAction.
 * equals, hashCode and toString each cover all three fields, in that same order.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option;

import com.symero.planyourgramScheduler.screens.main.home.PinAction;
import kotlin.jvm.internal.Intrinsics;

public final class PostOptionModel {
    public final String postId;
    public final PinAction pinAction;
    public final boolean isReelSharedToMainGrid;

    public PostOptionModel(String postId, boolean isReelSharedToMainGrid, PinAction pinAction) {
        this.postId = postId;
        this.isReelSharedToMainGrid = isReelSharedToMainGrid;
        this.pinAction = pinAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostOptionModel)) {
            return false;
        }
        PostOptionModel that = (PostOptionModel) other;
        return Intrinsics.areEqual(this.postId, that.postId) && this.isReelSharedToMainGrid == that.isReelSharedToMainGrid && this.pinAction == that.pinAction;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.postId.hashCode();
        // Folds the fields with multiplier 31. With postId hash h and a shared reel, the result is
        // (h*31+1)*31 plus the PinAction hash; an unshared reel adds 0 instead of 1.
        return (((hashCode * 31) + (this.isReelSharedToMainGrid ? 1 : 0)) * 31) + this.pinAction.hashCode();
    }

    @Override
    public final String toString() {
        return "PostOptionModel(postId=" + this.postId + ", isReelSharedToMainGrid=" + this.isReelSharedToMainGrid + ", pinAction=" + this.pinAction + ')';
    }
}
