package network;

/** The APM's network logs' handler that DatabaseHelper's kind 8 keeps; no member called. */
public interface NetworkLogHandler {
}
