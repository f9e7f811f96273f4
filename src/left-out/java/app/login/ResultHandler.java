/*
 * Contract for receiving a Response and handling it.
 */
package app.login;

public interface ResultHandler {
    public void handle(Response response);
}
