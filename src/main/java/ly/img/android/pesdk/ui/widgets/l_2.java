/*
 * Error dialog view with one agree button: the constructor inflates the error layout and routes
 * clicks on the button and on the background to a ClickHandler built with this view and 9. a()
 * stores the result callback in b, and b() sets the title and content texts, adds the view to the
 * given root and fades it in over 300 ms.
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
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.ClickHandler;
import com.symero.planyourgramScheduler.utils.TextChangeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class l_2 extends RelativeLayout {

  public static final int d = 0;

  public TextChangeListener b;

  public ViewGroup c;

  public final void a(final Function1<Boolean, Unit> callback) {
    this.b = new TextChangeListener((Function1) callback);
  }

  public l_2(Context context) {
    super(context, null, 0);
    final ClickHandler listener = new ClickHandler(this, 9);

    final View view = inflate(context, R.layout.imgly_popup_error_dialog, this);

    view.findViewById(R.id.agreeButton).setOnClickListener(listener);
    view.findViewById(R.id.notificationBackground).setOnClickListener(listener);
  }

  public final void b(String title, String content, final View root) {
    // Unlike k_2, texts are written only while the dialog is not attached, so calling b() again
    // while c is set changes nothing; null texts are not filtered out here.
    if (this.c == null) {
      final ViewGroup parent = (ViewGroup) root;
      final TextView titleView = findViewById(R.id.titleText);
      if (titleView != null) titleView.setText(title);

      final TextView contentView = findViewById(R.id.contentText);
      if (contentView != null) contentView.setText(content);
      setId(R.id.confirmDialogId);
      parent.addView(this);
      this.c = parent;

      setAlpha(0.0f);
      final AnimatorSet set = new AnimatorSet();
      set.playTogether(ObjectAnimator.ofFloat(this, "alpha", getAlpha(), 1.0f));
      set.setDuration(300);
      set.start();
    }
  }
}
