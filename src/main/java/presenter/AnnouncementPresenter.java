package presenter;

/**
 * The announcements' presenter, one for the app: it keeps the task that shows the announcement chosen last
 * ({@code app.tasks.DispatchTask} kind 18), posted on the main thread.
 */
public final class AnnouncementPresenter {
    private static AnnouncementPresenter instance;

    public Object pendingTask;

    private AnnouncementPresenter() {
    }

    public static synchronized AnnouncementPresenter getInstance() {
        if (instance == null) {
            instance = new AnnouncementPresenter();
        }
        return instance;
    }
}
