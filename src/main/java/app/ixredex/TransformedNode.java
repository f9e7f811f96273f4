package app.ixredex;

/**
 * A node of the wrapped view tree that the view filters and the touch target search walk: a view
 * held through its transformer (ViewUserStepBuilder and its group form implement it).
 */
public interface TransformedNode {
}
