/*
 * Stand-in for the photo editor SDK's licence refusal (the SDK is not served by any registry): thrown
 * when no valid licence can be loaded.
 */
package editor.img.android;

public class AuthorizationException extends RuntimeException {
    public AuthorizationException(String message) {
        super(message);
    }

    public AuthorizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
