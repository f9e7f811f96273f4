/*
 * Contract for a string-keyed attribute store that can be read and written.
 */
package net.jalvovia.context;

public interface HttpContext {

    Object getAttribute(String id);

    void setAttribute(String id, Object value);
}
