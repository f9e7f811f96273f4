/*
 * Lets an item report whether it may be selected.
 */
package app.grid;

public interface Selectable {
    boolean isSelectable();
}
