/*
 * Stand-in for the photo editor SDK's build configuration (not served, not in the tree; the tree names it
 * under config): this build has no headless rendering, so the editor cannot be started for a broadcast.
 */
package config;

public final class BuildConfig {
    public static final boolean BROADCAST_ENABLED = false;

    private BuildConfig() {
    }
}
