/*
 * Immutable value of three TikTok disable flags, for comment, stitch and duet, with equality and
 * hashing over all three.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

public final class TikTokCheckBoxesState {
    public final boolean disableComment;
    public final boolean disableStitch;
    public final boolean disableDuet;

    public TikTokCheckBoxesState(boolean comment, boolean stitch, boolean duet) {
        this.disableComment = comment;
        this.disableStitch = stitch;
        this.disableDuet = duet;
    }

    /**
     * These labels carry a tiktokAccount prefix that the field names lack.
     */
    public String toString() {
        return "TikTokCheckBoxesState(tiktokAccountDisableComment=" + disableComment + 
               ", tiktokAccountDisableStitch=" + disableStitch + 
               ", tiktokAccountDisableDuet=" + disableDuet + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TikTokCheckBoxesState)) return false;
        TikTokCheckBoxesState other = (TikTokCheckBoxesState) obj;
        if (disableComment != other.disableComment) return false;
        if (disableStitch != other.disableStitch) return false;
        return disableDuet == other.disableDuet;
    }

    /**
     * Uses the same 31-based scheme as AutoPostState: (true, false, true) gives 1, then 31, then
     * 31*31+1 = 962, so each of the eight combinations hashes differently.
     */
    public int hashCode() {
        int commentHash = disableComment ? 1 : 0;
        int stitchHash = commentHash * 31 + (disableStitch ? 1 : 0);
        return stitchHash * 31 + (disableDuet ? 1 : 0);
    }
}
