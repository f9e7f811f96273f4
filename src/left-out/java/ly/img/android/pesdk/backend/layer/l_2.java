package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.n0_2;

public final class l_2 extends n0_2 {

  public final int b;
  public final f0_2 c;

  public l_2(f0_2 layer, int caseId) {
    this.b = caseId;
    this.c = layer;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        // When z is false and g is true, s is called with force true and z keeps its value; every
        // other path clears z first.
        if (!c.z) {
          boolean g = c.g;
          if (g) {
            c.s(g, true);
          } else {
            c.z = false;
            c.s(c.g, false);
          }
        } else {
          c.z = false;
          c.s(c.g, false);
        }
        // m() runs after every branch, including any case id other than 0.
        c.m();
        break;
      default:
        c.m();
    }
  }
}
