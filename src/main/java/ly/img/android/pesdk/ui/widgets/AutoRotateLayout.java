/*
 * Plain RelativeLayout marked deprecated; it only forwards the constructor and adds no behavior of
 * its own.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

@Deprecated
public class AutoRotateLayout extends RelativeLayout {

  public AutoRotateLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
