package app.ui.connect;

/**
 * The host of the connect-accounts list (the LinkedIn pages dialog); a row's connect tap reaches it
 * through the merged click listener, which casts it back to the dialog.
 */
public interface ConnectCallback {
}
