/*
 * Adds no members to BaseListener; AnnouncementPresenter casts it to AnnouncementDialog.
 */
package app.survey.announcement;

import ui.base.BaseListener;

public interface AnnouncementView extends BaseListener {
}
