/*
 * Abstract StateRelativeLayout base that holds a constant d of zero.
 */
package ly.img.android.pesdk.ui.widgets;

import editor.StateRelativeLayout;

public abstract class u_2 extends StateRelativeLayout {
  public static final int d;

  static {
    d = 0;
  }

  protected u_2() {
    super(null, null, 0);
  }
}
