package editor.img.android;

/**
 * Three-valued authorization result; TrackingThread persists its ordinal in shared preferences.
 */
public enum AuthorizationState {
    UNKNOWN,
    AUTHORIZED,
    UNAUTHORIZED
}
