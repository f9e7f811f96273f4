/*
 * Holds a Request as first and any object as second, both fixed at construction.
 */
package app.login;

public final class RequestPair {
    public final Object second;
    public final Request first;

    public RequestPair(Request location, Object second) {
        this.first = location;
        this.second = second;
    }
}
