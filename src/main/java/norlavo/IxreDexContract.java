/*
 * Combines IxreDexSource, VisualUserStepsHandler and IxreDexCallback, with constant defaultStep 0.
 */
package norlavo;

import com.instabug.library.visualusersteps.VisualUserStepsHandler;

public interface IxreDexContract extends IxreDexSource, VisualUserStepsHandler, IxreDexCallback {

    int defaultStep = 0;

}
