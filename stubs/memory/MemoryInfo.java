/*
 * Stand-in for the photo editor SDK's memory info (not served, not in the tree): the most memory the app's
 * heap may take, in bytes.
 */
package memory;

public final class MemoryInfo {
    public static long limit() {
        return Runtime.getRuntime().maxMemory();
    }
}
