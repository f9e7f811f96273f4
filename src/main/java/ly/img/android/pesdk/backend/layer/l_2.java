package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class l_2 extends MainThreadRunnable {

  public final int b;
  public final CropOverlayLayer c;

  public l_2(CropOverlayLayer layer, int caseId) {
    this.b = caseId;
    this.c = layer;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        // When enabled is false and keepAspect is true, the crop is applied with interact true and
        // enabled keeps its value; every other path clears enabled first.
        if (!c.enabled) {
          boolean g = c.keepAspect;
          if (g) {
            c.applyCropToState(g, true);
          } else {
            c.enabled = false;
            c.applyCropToState(c.keepAspect, false);
          }
        } else {
          c.enabled = false;
          c.applyCropToState(c.keepAspect, false);
        }
        // invalidateOverlay() runs after every branch, including any case id other than 0.
        c.invalidateOverlay();
        break;
      default:
        c.invalidateOverlay();
    }
  }
}
