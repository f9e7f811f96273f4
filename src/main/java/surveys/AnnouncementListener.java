/*
 * Interface that only extends BaseListener and declares no methods of its own.
 */
package surveys;

import ui.base.BaseListener;

public interface AnnouncementListener extends BaseListener {
}
