/*
 * Holds a title TextView, a subtitle TextView and a separator View, each set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TitleSubtitleBinding implements j5.a {
  public final TextView titleText;

  public final TextView subtitleText;

  public final View separatorView;

  public TitleSubtitleBinding(TextView titleText, TextView subtitleText, View separatorView) {
      super();
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.separatorView = separatorView;
  }
}
