/*
 * Describes one tag row for selection. It reads the position and key live from the holder and
 * adapter, so both follow the row as it moves.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

public final class HashtagSetItemDetails {
    public final HashtagTagsAdapter adapter;
    public final HashtagViewHolder holder;

    public HashtagSetItemDetails(HashtagViewHolder hashtagViewHolder, HashtagTagsAdapter hashtagTagsAdapter) {
        this.holder = hashtagViewHolder;
        this.adapter = hashtagTagsAdapter;
    }

    public final int getPosition() {
        return this.holder.getBindingAdapterPosition();
    }

    public final String getKey() {
        // The key is the adapter's item string at the holder's current binding position.
        return this.adapter.items.get(this.holder.getBindingAdapterPosition());
    }

    public final boolean isSameItem(Object other) {
        boolean same;
        if (other instanceof HashtagSetItemDetails) {
            HashtagSetItemDetails otherDetails = (HashtagSetItemDetails) other;
            String key = getKey();
            boolean keysMatch = false;
            if (key == null ? otherDetails.getKey() == null : key.equals(otherDetails.getKey())) {
                keysMatch = true;
            }
            // Both key and position must match, so two rows with the same tag text at different
            // positions count as different items.
            if (keysMatch && getPosition() == otherDetails.getPosition()) {
                same = true;
                return same;
            }
        }
        same = false;
        return same;
    }

    public final int getPositionHash() {
        // Positions 0 to 255 hash to 0 and 256 to 511 hash to 1; equal items share a position, so
        // this agrees with equals.
        return getPosition() >>> 8;
    }

    @Override
    public final boolean equals(Object other) {
        return isSameItem(other);
    }

    @Override
    public final int hashCode() {
        return getPositionHash();
    }
}
