/*
 * Runs one of several SpriteDurationToolPanel reactions, chosen by the callId given in PanelKeys.
 * Id 0 schedules PanelKeys.delayedCall, ids 1 and 2 call onPlayStateChanged, and any other id
 * passes the HistoryState to onMenuChanged.
 */
package app.sprite.duration;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.i_2;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class SpriteDurationPanelCallback implements f_2
{
    public final int callId;

    @Override
    public final void a(final i_2 modelTag, final Object o, final boolean b) {
        switch (callId) {
            case 0: {
                SpriteDurationToolPanel durationPanel = (SpriteDurationToolPanel)o;
                // Nothing is scheduled when the flag is true; modelTag must be a StateEventManager
                // both for this case and for the default one.
                if (!b) {
                    ((ly.img.android.pesdk.backend.model.state.manager.StateEventManager)modelTag).scheduleDispatch(100, durationPanel, PanelKeys.delayedCall);
                }
                break;
            }
            case 1: {
                ((SpriteDurationToolPanel)o).onPlayStateChanged();
                break;
            }
            case 2: {
                ((SpriteDurationToolPanel)o).onPlayStateChanged();
                break;
            }
            // Covers id 3 and any other id not listed above.
            default: {
                ((SpriteDurationToolPanel)o).onMenuChanged((HistoryState)((ly.img.android.pesdk.backend.model.state.manager.StateEventManager)modelTag).getState(HistoryState.class));
                break;
            }
        }
    }
    
    public SpriteDurationPanelCallback(final int callId) {
        this.callId = callId;
    }
}
