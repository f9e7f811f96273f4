/*
 * Read receipt for a chat message that round-trips through JSON and compares by chat number,
 * message id and read time.
 */
package app.chat2;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonConvertible;

/**
 * Chat read receipt.
 */
public final class ChatReadReceipt implements JsonConvertible {

    public String chatNumber;

    public long readAt;

    public String messageId;

    @Override
    public final void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // A missing key leaves its field unchanged; getLong throws JSONException when read_at is
        // present but not numeric.
        if (jsonObject.has("chat_number")) {
            chatNumber = jsonObject.getString("chat_number");
        }
        if (jsonObject.has("message_id")) {
            messageId = jsonObject.getString("message_id");
        }
        if (jsonObject.has("read_at")) {
            readAt = jsonObject.getLong("read_at");
        }
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // read_at is always written, as 0 when never set, while the two strings are omitted when
        // null.
        jsonObject.put("read_at", readAt);
        if (chatNumber != null) {
            jsonObject.put("chat_number", chatNumber);
        }
        if (messageId != null) {
            jsonObject.put("message_id", messageId);
        }
        return jsonObject.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof ChatReadReceipt) {
            ChatReadReceipt newObject = (ChatReadReceipt) other;
            // Null strings compare as the text null, so two receipts with null ids can be equal.
            return String.valueOf(newObject.chatNumber).equals(String.valueOf(chatNumber)) &&
                    String.valueOf(newObject.messageId).equals(String.valueOf(messageId)) &&
                    newObject.readAt == readAt;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the chat number feeds the hash, so receipts differing just in message id or time
        // collide, while equal receipts still hash alike.
        if (chatNumber != null) {
            return chatNumber.hashCode();
        } else {
            // With a null chatNumber the same text form as in equals is hashed, so two equal
            // receipts lacking a chat number hash alike.
            return String.valueOf(chatNumber).hashCode();
        }
    }
}
