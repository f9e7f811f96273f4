/*
 * Empty marker type under which a web view stores its dismiss-on-page-change listener.
 */
package sprig.bridge;

public interface DismissListener {
}
