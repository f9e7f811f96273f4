package app.handler;

/** What DatabaseHelper's main-thread kind (14) hands its callbacks on for; no member called. */
public interface MainThreadDelegate {
}
