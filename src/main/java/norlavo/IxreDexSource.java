/*
 * Extends VisualUserStepsListener and adds no methods of its own.
 */
package norlavo;

import com.instabug.library.visualusersteps.VisualUserStepsListener;

public interface IxreDexSource extends VisualUserStepsListener {
}
