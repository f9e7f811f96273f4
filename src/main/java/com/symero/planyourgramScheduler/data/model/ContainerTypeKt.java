/*
 * Turns a container type string back into its ContainerType constant and holds string constants
 * for the local and remote spelling of each type. typeFromString scans ContainerType.values() in
 * declaration order and compares each getType() with the argument by exact, case-sensitive
 * equality.
 */
package com.symero.planyourgramScheduler.data.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ContainerTypeKt {

    @NotNull
    private static final String TYPE_POST = "post";

    @NotNull
    private static final String TYPE_STORY = "story";

    @NotNull
    private static final String TYPE_REEL = "reel";

    /**
     * Each remote spelling adds "_container" to the local type string, so "post" becomes
     * "post_container".
     */
    @NotNull
    private static final String REMOTE_TYPE_POST = "post_container";

    @NotNull
    private static final String REMOTE_TYPE_STORY = "story_container";

    @NotNull
    private static final String REMOTE_TYPE_REEL = "reel_container";

    @NotNull
    public static final ContainerType typeFromString(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        for (ContainerType containerType : ContainerType.values()) {
            if (Intrinsics.areEqual(containerType.getType(), type)) {
                return containerType;
            }
        }
        // Any string that matches no constant ends here, such as "Post" or "post_container".
        throw new IllegalArgumentException("Unknown container type: ".concat(type));
    }
}
