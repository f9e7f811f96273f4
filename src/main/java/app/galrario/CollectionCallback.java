package app.galrario;

/**
 * The APM's WebView traces' switch, as the WebView dispatcher's listener tasks read it from its feature flags.
 */
public interface CollectionCallback extends FeatureFlags {
    boolean shouldTracePartialView();
}
