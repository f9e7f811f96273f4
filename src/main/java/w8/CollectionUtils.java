package w8;

/**
 * The id a survey's answers are filed under: the session it was answered in, with the app token.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static String buildSessionId(com.instabug.library.model.v3Session.a session, String appToken) {
        return appToken + "-" + session.id;
    }
}
