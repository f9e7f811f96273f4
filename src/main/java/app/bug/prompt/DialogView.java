/*
 * Marker view interface that adds nothing to BaseListener.
 */
package app.bug.prompt;

import ui.base.BaseListener;

public interface DialogView extends BaseListener {

}
