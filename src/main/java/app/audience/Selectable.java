/*
 * Empty interface used as the audience list's selection callback type; it declares no methods.
 */
package app.audience;

public interface Selectable {
}
