/*
 * Sends a chat sync request as a POST to /chats/sync through one shared NetworkManager.
 * getInstance lazily creates the single instance under a lock. syncMessages builds the request
 * from the last message time, the message count and the read messages, then hands it off with a
 * callback that wraps the caller's MessagesSyncCallback.
 */
package app.chat;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.h_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;

import request.RequestBuilder;
import ri.ApiRequest;

import app.handler.MessagesSyncCallback;

public final class ChatSyncManager {
    public static ChatSyncManager instance;

    public final NetworkManager networkManager;

    public ChatSyncManager() {
        NetworkManager networkManager = new NetworkManager();
        this.networkManager = networkManager;
    }

    public static ChatSyncManager getInstance() {
        synchronized (ChatSyncManager.class.getName()) {
            if (instance == null) {
                instance = new ChatSyncManager();
            }
            return instance;
        }
    }

    public final void syncMessages(long lastMessageAt, int messagesCount, JSONArray readMessages, MessagesSyncCallback syncCallback) {
        h_2.e("IBG-BR", "Syncing messages with server");
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.endpoint = "/chats/sync";
        requestBuilder.method = "POST";
        // Zero means there is no previous message, so the timestamp parameter is omitted.
        if (lastMessageAt != 0) {
            // The timestamp is in seconds
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lastMessageAt * 1000L);
            // Locale.US keeps the digits ASCII on any device, and the UTC zone makes the literal Z
            // suffix true; for example, 1 becomes 1970-01-01T00:00:01.000Z.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            requestBuilder.addParameter(new RequestParameter("last_message_messaged_at", simpleDateFormat.format(calendar.getTime())));
        }
        requestBuilder.addParameter(new RequestParameter("messages_count", Integer.valueOf(messagesCount)));
        // readMessages must be non-null; an empty array is left out of the request.
        if (readMessages.length() != 0) {
            requestBuilder.addParameter(new RequestParameter("read_messages", readMessages));
        }
        ApiRequest request = requestBuilder.build();
        com.instabug.library.session.b_2 callback = new com.instabug.library.session.b_2(11, this, syncCallback);
        this.networkManager.doRequest("CHATS", 1, request, callback);
    }
}
