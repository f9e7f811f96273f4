package net.jalvovia.client;

import net.jalvovia.context.HttpContext;

/**
 * Resolves an object from an HTTP context.
 */
public interface ContextResolver {

    /**
     * Returns the object associated with the given context.
     *
     * @return object instance for the context.
     */
    Object resolve(HttpContext context);
}
