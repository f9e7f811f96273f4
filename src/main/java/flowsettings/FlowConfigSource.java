package flowsettings;

/**
 * Where the app flow handlers read their settings from; the settings themselves are a {@link FlowConfig}.
 */
public interface FlowConfigSource {
}
