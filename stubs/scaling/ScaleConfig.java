/*
 * Stand-in for the bug-report SDK's session replay scale setting (scaling.ScaleConfig, relocated, not served, in
 * no file): the smallest side in pixels that the tree's app/norlavo/ScreenshotLog scales a screenshot down to.
 */
package scaling;

public final class ScaleConfig {
    public final double minSize;

    public ScaleConfig(double minSize) {
        this.minSize = minSize;
    }
}
