/*
 * Chat button action that round-trips through JSON as type, title and url and compares by those
 * three values.
 */
package app.chat2;

import com.instabug.chat.model.e$a;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonConvertible;

public final class ChatButtonAction implements JsonConvertible {
    public e$a type;
    public String title;
    public String url;

    @Override
    public final void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // A missing key leaves its field as it was, so on a fresh object it stays null.
        if (jsonObject.has("url")) {
            url = jsonObject.getString("url");
        }
        if (jsonObject.has("title")) {
            title = jsonObject.getString("title");
        }
        if (jsonObject.has("type")) {
            String typeName = jsonObject.getString("type");
            // Only the exact text button maps to BUTTON; any other string, for example link,
            // becomes NOT_AVAILABLE.
            type = !typeName.equals("button") ? e$a.NOT_AVAILABLE : e$a.BUTTON;
        }
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // type must be set before calling, since toString is called on it; title and url may be
        // null.
        jsonObject.put("type", type.toString());
        jsonObject.put("title", title);
        jsonObject.put("url", url);

        return jsonObject.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object instanceof ChatButtonAction) {
            ChatButtonAction chatButtonActionObject = (ChatButtonAction) object;
            // String.valueOf turns a null field into the text null, so two null titles or urls
            // match each other.
            if (String.valueOf(chatButtonActionObject.title).equals(String.valueOf(title)) && String.valueOf(chatButtonActionObject.url).equals(String.valueOf(url)) && chatButtonActionObject.type == type) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Any null field gives -1, so all such actions share one hash; otherwise the three hash
        // codes are joined as decimal text, for example 12 and 7 and 3 become 1273, and that
        // string is hashed.
        return (title != null && url != null && type != null) ?
                (String.valueOf(title.hashCode()) + String.valueOf(url.hashCode()) + String.valueOf(type.toString().hashCode())).hashCode() :
                -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Type: ").append(type).append(", title: ").append(title).append(", url: ").append(url);

        return sb.toString();
    }
}
