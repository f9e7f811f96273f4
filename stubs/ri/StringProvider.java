/*
 * Stand-in for ri.StringProvider, the bug-report SDK's supplier of a text (outside): the chat's title
 * (app.chat.ChatTitleProvider) is handed out through it.
 */
package ri;

public interface StringProvider {
    String get();
}
