package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of list_item_ai_caption_history: a caption of the AI caption history, its tone, its date and its
 * copy button.
 */
public final class ListItemCaptionHistoryBinding implements j5.a {
  public final ConstraintLayout rootView;
  public final AppCompatImageView copyButton;
  public final TextView captionText;
  public final TextView dateText;
  public final TextView toneText;

  public ListItemCaptionHistoryBinding(ConstraintLayout rootView, AppCompatImageView copyButton, TextView captionText,
      TextView dateText, TextView toneText) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.captionText = captionText;
    this.dateText = dateText;
    this.toneText = toneText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
