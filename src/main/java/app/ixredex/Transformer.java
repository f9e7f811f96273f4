package app.ixredex;

/**
 * Wraps a view of the tree in a node (its group form) that shares this transformer, so a walk of the view
 * tree (the touch target search, the view filters) goes on through the children with one instance.
 */
public interface Transformer {
    TransformedNode wrapViewGroup(Object view);
}
