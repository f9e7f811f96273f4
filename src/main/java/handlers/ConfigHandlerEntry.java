package handlers;

/**
 * A feature whose settings the server's configuration JSON carries; for each one the configuration handler applies
 * the screenshot settings.
 */
public interface ConfigHandlerEntry {
}
