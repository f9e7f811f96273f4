package crash;

import java.util.Map;

import results.UploadResult;

/**
 * A crash as reported once the server has taken it: the server's id for it, the error's name, the
 * kind of report ("Crash" for an early crash), the error's message (null when it had none) and the
 * user attributes sent with it (null when none were).
 */
public final class CrashMetadata implements UploadResult {
    public final String id;
    public final String name;
    public final String type;
    public final String message;
    public final Map<String, String> userAttributes;

    public CrashMetadata(String id, String name, String type, String message, Map<String, String> userAttributes) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.message = message;
        this.userAttributes = userAttributes;
    }
}
