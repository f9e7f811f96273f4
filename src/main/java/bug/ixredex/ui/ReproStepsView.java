/*
 * An interface with no members of its own; the row and adapter code cast it to ReproStepsFragment.
 */
package bug.ixredex.ui;

import ui.base.BaseListener;

public interface ReproStepsView extends BaseListener {

}
