package auth;

/**
 * A token a request to the bug-report SDK's server is made with: its value and its kind (1, the app token the
 * SDK was built with).
 */
public final class ApiToken {
    public final String value;
    public final int kind;

    public ApiToken(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
