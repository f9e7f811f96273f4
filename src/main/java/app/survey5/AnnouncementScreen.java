/*
 * Marker type for announcement screens, adding nothing to BaseListener.
 */
package app.survey5;

import ui.base.BaseListener;

public interface AnnouncementScreen extends BaseListener {
}
