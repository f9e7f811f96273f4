package ly.img.android.camera;

import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.acs.constants.FlashMode;

/**
 * Ordinal-to-case tables used by switch statements over the camera enums.
 */
public abstract class CameraSwitchMaps {
    public static final int[] $SwitchMap$ly$img$android$acs$constants$CameraFacing;
    public static final int[] $SwitchMap$ly$img$android$acs$constants$FlashMode;

    static {
        // Unlisted ordinals stay 0 and so match no case.
        int[] facingMap = new int[CameraFacing.values().length];
        facingMap[CameraFacing.BACK.ordinal()] = 1;
        facingMap[CameraFacing.FRONT.ordinal()] = 2;
        $SwitchMap$ly$img$android$acs$constants$CameraFacing = facingMap;
        int[] flashMap = new int[FlashMode.values().length];
        flashMap[FlashMode.ON.ordinal()] = 1;
        flashMap[FlashMode.OFF.ordinal()] = 2;
        flashMap[FlashMode.AUTO.ordinal()] = 3;
        $SwitchMap$ly$img$android$acs$constants$FlashMode = flashMap;
    }
}
