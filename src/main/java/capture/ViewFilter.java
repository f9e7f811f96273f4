/*
 * Predicate over one transformed view node, used to decide which views are collected.
 */
package capture;

import app.ixredex.TransformedNode;

public interface ViewFilter {
    boolean matches(TransformedNode node);
}
