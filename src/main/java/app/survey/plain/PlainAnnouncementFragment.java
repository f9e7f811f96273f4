package app.survey.plain;

import app.survey.announcement.AnnouncementDialog;

/**
 * A plain announcement's dialog, shown without animation.
 */
public class PlainAnnouncementFragment extends AnnouncementDialog {
    /** The kind of announcement it shows. */
    public static final int INIT_MARKER = 101;
}
