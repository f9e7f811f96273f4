package app.diagnostics;

/**
 * Common base of the SDK's model types (bundles, arguments, attachments, view models); it holds nothing itself.
 */
public abstract class ModelBase {
}
