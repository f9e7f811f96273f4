/*
 * Lets an item report whether it may be dismissed.
 */
package app.grid;

public interface Dismissible {
    boolean isDismissible();
}
