package chats;

/**
 * The chats list's observer of its presenter's change events (merged by kind; the one kind called, 0): each event
 * that reaches it reloads the list.
 */
public final class ChatNotificationController extends io.talbelia.observers.a {
    private final ChatsPresenter presenter;
    private final int kind;

    public ChatNotificationController(ChatsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onNext(Object value) {
        if (kind == 0) {
            presenter.refreshChats();
        }
    }
}
