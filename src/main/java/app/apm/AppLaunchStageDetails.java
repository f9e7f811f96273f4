/*
 * Mutable record of one app-launch stage, with times in microseconds and an optional screen name,
 * plus value-based equals, hashCode and toString. The constructor always starts stageEndTimeMicro
 * at 0, and the three time fields stay public and writable, while the screen name is final.
 */
package app.apm;

import androidx.compose.animation.i_2;

import ly.img.android.pesdk.ui.panels.u0_2;
import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchStageDetails {
    public long stageStartTimeStampMicro;
    public long stageStartTimeMicro;
    public long stageEndTimeMicro;
    public final String stageScreenName;

    // Set bits in i select the default value for the matching argument
    public AppLaunchStageDetails(long stageStartTimeStampMicro, long stageStartTimeMicro, String stageScreenName, int defaultsMask) {
        // Bit 1 zeroes the timestamp, bit 2 the start time and bit 8 nulls the screen name; bit 4
        // has no effect here. For example defaultsMask = 9 keeps only stageStartTimeMicro.
        stageStartTimeStampMicro = (defaultsMask & 1) != 0 ? 0L : stageStartTimeStampMicro;
        stageStartTimeMicro = (defaultsMask & 2) != 0 ? 0L : stageStartTimeMicro;
        stageScreenName = (defaultsMask & 8) != 0 ? null : stageScreenName;
        this.stageStartTimeStampMicro = stageStartTimeStampMicro;
        this.stageStartTimeMicro = stageStartTimeMicro;
        this.stageEndTimeMicro = 0L;
        this.stageScreenName = stageScreenName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLaunchStageDetails)) {
            return false;
        }
        AppLaunchStageDetails appLaunchStageDetails = (AppLaunchStageDetails) other;
        // All three times must match; because they are mutable, changing one after the instance is
        // placed in a hash set or used as a map key changes its equality and hash.
        if (this.stageStartTimeStampMicro != appLaunchStageDetails.stageStartTimeStampMicro || this.stageStartTimeMicro != appLaunchStageDetails.stageStartTimeMicro || this.stageEndTimeMicro != appLaunchStageDetails.stageEndTimeMicro) {
            return false;
        }
        // Intrinsics.areEqual treats two null screen names as equal.
        if (!Intrinsics.areEqual(this.stageScreenName, appLaunchStageDetails.stageScreenName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = i_2.c(this.stageStartTimeMicro, Long.hashCode(this.stageStartTimeStampMicro) * 31, 31);
        int timesHash = i_2.c(this.stageEndTimeMicro, i, 31);

        String screenName = this.stageScreenName;
        // A null screen name adds 0, which keeps the hash consistent with equals, where two nulls
        // compare equal.
        int hashCode = screenName == null ? 0 : screenName.hashCode();

        return timesHash + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppLaunchStageDetails(stageStartTimeStampMicro=");
        sb.append(this.stageStartTimeStampMicro);
        sb.append(", stageStartTimeMicro=");
        sb.append(this.stageStartTimeMicro);
        sb.append(", stageEndTimeMicro=");
        sb.append(this.stageEndTimeMicro);
        sb.append(", stageScreenName=");
        return u0_2.f(sb, this.stageScreenName, ')');
    }
}
