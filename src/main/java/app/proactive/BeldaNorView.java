/*
 * Marker type for the proactive dialog view, adding nothing to BaseListener.
 */
package app.proactive;

import ui.base.BaseListener;

public interface BeldaNorView extends BaseListener {
}
