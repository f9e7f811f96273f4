package app.survey.announcement;

/**
 * The "what's new" announcement's dialog, which flies in from the bottom.
 */
public class AnimatedAnnouncementFragment extends AnnouncementDialog {
    /** The kind of announcement it shows. */
    public static final int INIT_MARKER = 100;
}
