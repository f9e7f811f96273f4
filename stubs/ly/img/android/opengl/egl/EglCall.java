/*
 * Stand-in for the photo editor SDK's merged event call class of its generated call tables (R8's name, not served,
 * in no file), with the kinds the build's tables make: 3-4 the audio mixer's (a removed video clears its PCM
 * caches), 5-9 the audio player's (the editor paused, resumed or shut down, the mute switched; its init call).
 * Each kind hands the event on to its table's static call.
 */
package ly.img.android.opengl.egl;

import ly.img.android.pesdk.backend.decoder.sound.$AudioCompositionPCMData_EventAccessor;
import ly.img.android.pesdk.backend.decoder.sound.$AudioSourcePlayer_EventAccessor;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.i_2;

public final class EglCall implements f_2 {
    public final int kind;

    public EglCall(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(i_2 modelTag, Object thisRef, boolean flag) {
        switch (kind) {
            case 3:
                $AudioCompositionPCMData_EventAccessor.invokeClearUnusedPcmCache(modelTag, thisRef, flag);
                break;
            case 4:
                $AudioCompositionPCMData_EventAccessor.invokeClearOnVideoRemoved(modelTag, thisRef, flag);
                break;
            case 5:
                $AudioSourcePlayer_EventAccessor.dispatchAppPause(modelTag, thisRef, flag);
                break;
            case 6:
                $AudioSourcePlayer_EventAccessor.dispatchAppResume(modelTag, thisRef, flag);
                break;
            case 7:
                $AudioSourcePlayer_EventAccessor.dispatchAppStop(modelTag, thisRef, flag);
                break;
            case 8:
                $AudioSourcePlayer_EventAccessor.dispatchMuteChange(modelTag, thisRef, flag);
                break;
            case 9:
                $AudioSourcePlayer_EventAccessor.invokeEmptyHandler(modelTag, thisRef, flag);
                break;
            default:
                throw new IllegalStateException("No event call of kind " + kind);
        }
    }
}
