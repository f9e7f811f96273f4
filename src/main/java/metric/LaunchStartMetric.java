package metric;

/**
 * The metric of the launch that started the app, as the launch data holds it; no file in the
 * tree reads its members.
 */
public final class LaunchStartMetric {
}
