/*
 * Holds thirteen view references of a laid-out card, plus a nested PostPreviewBinding, in final
 * fields. Unlike the view bindings beside it, it has no bind factory or getRoot. The caller finds
 * every view and passes it to the constructor, which stores each argument as given without
 * checking for null.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The results screen's top posts card: three posts, each with its likes, comments and engagement rate,
 * and the details of the one opened.
 */
public final class FooterBinding implements j5.a {
  public final ConstraintLayout root;

  public final ImageView imageView0;

  public final ImageView imageView1;

  public final ImageView imageView2;

  /**
   * A nested binding, not a view; it is stored exactly as the caller built it.
   */
  public final PostPreviewBinding layoutPostDetails;

  public final TextView textViewCommentsCount0;

  public final TextView textViewCommentsCount1;

  public final TextView textViewCommentsCount2;

  public final TextView textViewEngagementRate0;

  public final TextView textViewEngagementRate1;

  public final TextView textViewEngagementRate2;

  public final TextView textViewLikesCount0;

  public final TextView textViewLikesCount1;

  public final TextView textViewLikesCount2;

  /**
   * Arguments are matched by position, and nine of them share the type TextView, so passing two of
   * them in swapped order compiles and silently binds each field to the other view.
   */
  public FooterBinding(ConstraintLayout root, ImageView imageView0, ImageView imageView1,
      ImageView imageView2, PostPreviewBinding layoutPostDetails, TextView textViewCommentsCount0,
      TextView textViewCommentsCount1, TextView textViewCommentsCount2,
      TextView textViewEngagementRate0, TextView textViewEngagementRate1,
      TextView textViewEngagementRate2, TextView textViewLikesCount0, TextView textViewLikesCount1,
      TextView textViewLikesCount2) {
    this.root = root;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layoutPostDetails = layoutPostDetails;
    this.textViewCommentsCount0 = textViewCommentsCount0;
    this.textViewCommentsCount1 = textViewCommentsCount1;
    this.textViewCommentsCount2 = textViewCommentsCount2;
    this.textViewEngagementRate0 = textViewEngagementRate0;
    this.textViewEngagementRate1 = textViewEngagementRate1;
    this.textViewEngagementRate2 = textViewEngagementRate2;
    this.textViewLikesCount0 = textViewLikesCount0;
    this.textViewLikesCount1 = textViewLikesCount1;
    this.textViewLikesCount2 = textViewLikesCount2;
  }
}
