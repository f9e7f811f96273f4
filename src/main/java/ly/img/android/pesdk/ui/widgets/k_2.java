/*
 * Confirm dialog view: the constructor inflates its layout into this view, wires the agree button
 * to a j_2 with id 1 and the disagree button and background to the shared j_2 with id 0. a() sets
 * each non-null text and, if d is null, adds the view to root, records root in d and fades it in
 * from alpha 0 over 300 ms; a j_2 click later removes it and clears d, allowing a() to show it
 * again.
 */
package ly.img.android.pesdk.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.TextChangeListener;

public final class k_2 extends RelativeLayout {

  /**
   * Shared by the disagree button and the background, so tapping the background sends false just
   * as the disagree button does.
   */
  public final j_2 c = new j_2(this, 0);

  public static final int e = 0;

  public TextChangeListener b;

  public k_2(final Context context) {
    super(context);
    final j_2 listener = new j_2(this, 1);

    final View view = inflate(context, R.layout.imgly_popup_confirm_dialog, this);

    view.findViewById(R.id.agreeButton).setOnClickListener(listener);
    view.findViewById(R.id.disagreeButton).setOnClickListener(c);
    view.findViewById(R.id.notificationBackground).setOnClickListener(c);
  }

  public ViewGroup d;

  public final void a(final View root, String title, String content,
      String agree, String disagree) {
    if (title != null) {
      final TextView viewById = findViewById(R.id.titleText);
      if (viewById != null) viewById.setText(title);
    }

    if (content != null) {
      final TextView viewById = findViewById(R.id.contentText);
      if (viewById != null) viewById.setText(content);
    }

    if (agree != null) {
      final TextView viewById = findViewById(R.id.agreeButton);
      if (viewById != null) viewById.setText(agree);
    }

    if (disagree != null) {
      final TextView viewById = findViewById(R.id.disagreeButton);
      if (viewById != null) viewById.setText(disagree);
    }

    // A second call while attached only replaces texts; root must be a ViewGroup or the cast
    // throws.
    if (this.d == null) {
      final ViewGroup parent = (ViewGroup) root;
      setId(R.id.confirmCancelDialogId);
      parent.addView(this);
      this.d = parent;

      setAlpha(0.0f);
      final AnimatorSet set = new AnimatorSet();
      set.playTogether(ObjectAnimator.ofFloat(this, "alpha", getAlpha(), 1.0f));
      set.setDuration(300);
      set.start();
    }
  }
}
