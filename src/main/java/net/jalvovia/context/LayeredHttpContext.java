/*
 * Attribute store with two modes, chosen by the constructor. Mode 0, from the no-argument and int
 * constructors, keeps attributes in its own ConcurrentHashMap. Mode 1 layers a local context over
 * a defaults context, reading local first and writing only to local.
 */
package net.jalvovia.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.survey.SurveyUtils;

public final class LayeredHttpContext implements HttpContext {

    public final HttpContext parent;
    public final Object storage;
    public int mode = 1; // 0 = map; 1 = defaults

    public LayeredHttpContext() {
        this(0);
    }

    public LayeredHttpContext(int flags) {
        super();
        // The flags argument is ignored, and this mode replaces the field's initial value of 1.
        this.mode = 0;
        this.storage = new ConcurrentHashMap();
        this.parent = null;
    }

    /**
     * Creates a context that looks up attributes in {@code local} first, then in {@code defaults}.
     * @param local the local context
     * @param defaults the context consulted when the local context has no value
     */
    public LayeredHttpContext(final HttpContext local, final HttpContext defaults) {
        super();
        this.mode = 1;
        SurveyUtils.requireNonNullValue(local, "HTTP context");
        this.parent = local;
        this.storage = defaults;
    }

    @Override
    public Object getAttribute(final String id) {
        switch (mode) {
            case 1: {
                var local = parent.getAttribute(id);
                // Example: local lacks key a and defaults maps it to x, so x is returned; after
                // setAttribute(a, y), the local value y wins.
                return local == null ? ((HttpContext) storage).getAttribute(id) : local;
            } default: {
                var stored = ((Map) storage).get(id);
                return (stored == null) && (parent != null ) ? parent.getAttribute(id) : stored;
            }
        }
    }

    @Override
    public String toString() {
        switch(mode) {
            case 1:
                return "[local: " + parent  + "defaults: " + ((HttpContext) storage) + "]";
            default:
                return ((Map)storage).toString();
        }
    }

    @Override
    public void setAttribute(final String id, final Object value) {
        switch (mode) {
            case 1:
                parent.setAttribute(id, value);
                break;
            default:
                // ConcurrentHashMap refuses null values, so a null value removes the key instead.
                if (value != null) {
                    ((Map)storage).put(id, value);
                } else {
                    ((Map)storage).remove(id);
                }
                break;
        }
    }
}
