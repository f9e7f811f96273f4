/*
 * Stand-in for the photo editor SDK's delayed call of its show state (R8's, in no file of the tree; the tree's merged
 * delayed dispatcher utils/ItemModel2, kind 0, runs it): once a burst of transform reverts has settled, the show state
 * applies its crop again on the main thread (ShowStateCropRunnable).
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class EditorShowStateTrigger implements a {
    @Override
    public void a(i_2 stateModel, Object showState, boolean immediately) {
        ThreadUtils.runOnMainThread(new ShowStateCropRunnable((EditorShowState) showState, 0));
    }
}
