/*
 * Immutable value pairing a container id with a float progress, compared and hashed by both
 * fields.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import unnamed.StringBuilderUtils;

public final class LoadingProgress {
    public final int containerId;
    public final float progress;

    public LoadingProgress(int containerId, float progress) {
        this.containerId = containerId;
        this.progress = progress;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoadingProgress(containerId=");
        sb.append(this.containerId);
        sb.append(", progress=");
        return StringBuilderUtils.appendAndClose(sb, this.progress, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingProgress)) {
            return false;
        }
        LoadingProgress other = (LoadingProgress) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, which matches
        // Float.hashCode, so equal objects always hash alike.
        return this.containerId == other.containerId && Float.compare(this.progress, other.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: for containerId 2 and progress 0.0f, the hash is 2 *
        // 31 + 0 = 62.
        return (Integer.hashCode(this.containerId) * 31) + Float.hashCode(this.progress);
    }
}
