package app.functions;

/**
 * Called with the URL of the media whose play button was clicked.
 */
public interface MediaClickCallback {
    void invoke(String url);
}
