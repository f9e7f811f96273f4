package mapping;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotated screenshots waiting for the chats screen, which takes them when it shows a chat.
 */
public final class AnnotatedScreenshots {

    private static final List<Uri> waiting = new ArrayList<>();

    private AnnotatedScreenshots() {
    }

    public static List<Uri> getWaiting() {
        return waiting;
    }
}
