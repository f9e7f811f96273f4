package app.handler;

import com.instabug.library.networkv2.RequestResponse;

/**
 * The answer to a chat sync (`app.chat.ChatSyncManager`): the server's response, or the error it failed with.
 */
public interface MessagesSyncCallback {
    void onSucceeded(RequestResponse response);

    void onFailed(Throwable error);
}
