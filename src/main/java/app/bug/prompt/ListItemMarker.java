/*
 * Marker interface adding nothing to BaseListener; DialogClickHandler casts instances of it to
 * InstabugDialogActivity.
 */
package app.bug.prompt;

import ui.base.BaseListener;

public interface ListItemMarker extends BaseListener {
}
