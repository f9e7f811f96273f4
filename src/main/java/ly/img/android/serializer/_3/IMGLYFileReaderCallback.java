/*
 * Pairs a Function2 with an integer index and implements SettingsMarker. invoke passes the stored
 * function, the string and the success flag to one static IMGLYFileReader helper chosen by that
 * index. Both fields are final, so each instance always routes to the same helper.
 */
package ly.img.android.serializer._3;

import kotlin.jvm.functions.Function2;

import ly.img.android.pesdk.backend.model.state.manager.SettingsMarker;

public final class IMGLYFileReaderCallback implements SettingsMarker {

  public final int index;
  public final Function2 function;

  public IMGLYFileReaderCallback(Function2 function, int index) {
    this.index = index;
    this.function = function;
  }

  public final void invoke(String data,
      boolean success) {
    switch (this.index) {
      case 0:
        IMGLYFileReader.invokeStartSyncLoadCallback0(this.function, data, success);
        break;
      case 1:
        IMGLYFileReader.invokeStartSyncLoadCallback1(this.function, data, success);
        break;
      case 2:
        IMGLYFileReader.invokeStartSyncLoadCallback2(this.function, data, success);
        break;
      case 3:
        IMGLYFileReader.invokeStartSyncLoadCallback3(this.function, data, success);
        break;
      case 4:
        IMGLYFileReader.invokeUnregisterCallback6(this.function, data, success);
        break;
      case 5:
        IMGLYFileReader.invokeUnregisterCallback7(this.function, data, success);
        break;
      case 6:
        IMGLYFileReader.invokeStartSyncLoadCallback4(this.function, data, success);
        break;
      // Any index outside 0 to 6, such as 7 or -1, falls through to invokeStartSyncLoadCallback5.
      default:
        IMGLYFileReader.invokeStartSyncLoadCallback5(this.function, data, success);
    }
  }
}
