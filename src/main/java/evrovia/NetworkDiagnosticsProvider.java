package evrovia;

/**
 * The network diagnostics' settings that NetworkDiagnosticsConfig keeps.
 */
public interface NetworkDiagnosticsProvider {
}
