/*
 * Plain holder for one chat message; only toString has logic, printing body, url, whether any
 * actions exist, type and the action list, with no separators between the labels.
 */
package app.chat2;

import com.instabug.chat.model.c$a;
import com.instabug.chat.model.c$b;

import java.util.ArrayList;

public final class ChatMessage {
	public String body;
	public ArrayList actions;
	public String title;
	public long timestamp;
	public String subtitle;
	public String url;
	public c$a source;
	public boolean hasActionsFlag;
	public c$b type;

	@Override
	public final String toString() {
		StringBuilder str = new StringBuilder();
		str.append("Body: ").append(body).append("URL: ").append(url).append("has actions: ");
		str.append(actions != null && actions.size() > 0).append("type: ");
		str.append(type).append("actions: ").append(actions);
		return str.toString();
	}
}
