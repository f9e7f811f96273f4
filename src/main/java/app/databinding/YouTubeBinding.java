/*
 * Keeps the YouTube option views together as final fields set once by the constructor. Each option
 * has a ConstraintLayout block and a TextView value, four dividers sit with the blocks, and two
 * options (visibility and made for kids) also carry a separate title TextView. No lookup or null
 * check is done here, so callers pass views that are already found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the YouTube options of the schedule screen, each view taken from one root view.
 */
public final class YouTubeBinding implements j5.a {
  public final ConstraintLayout blockYoutubeCategory;

  public final ConstraintLayout blockYoutubeLicense;

  public final ConstraintLayout blockYoutubeMadeForKids;

  public final ConstraintLayout blockYoutubePlaylists;

  public final ConstraintLayout blockYoutubeTags;

  public final ConstraintLayout blockYoutubeVisibility;

  public final View dividerLicense;

  public final View dividerYoutubeCategory;

  public final View dividerYoutubePlaylists;

  public final View dividerYoutubeVisibility;

  /**
   * The LinearLayout the other views were taken from. It is the first constructor argument even
   * though it is declared after the blocks and dividers.
   */
  public final LinearLayout root;

  public final TextView tvYoutubeCategory;

  public final TextView tvYoutubeLicense;

  public final TextView tvYoutubeMadeForKids;

  /**
   * A title kept apart from tvYoutubeMadeForKids, so the label and the value can be set
   * separately.
   */
  public final TextView tvYoutubeMadeForKidsTitle;

  public final TextView tvYoutubePlaylists;

  public final TextView tvYoutubeTags;

  public final TextView tvYoutubeVisibility;

  /**
   * As with made for kids, the visibility title is its own view, separate from the value text
   * tvYoutubeVisibility.
   */
  public final TextView tvYoutubeVisibilityTitle;

  /**
   * Arguments arrive in the order root, six blocks, four dividers, nine text views. Swapping two
   * parameters of the same type, such as two TextViews, still compiles but binds the wrong view,
   * so callers must keep this order exactly.
   */
  public YouTubeBinding(LinearLayout root, ConstraintLayout blockYoutubeCategory, ConstraintLayout blockYoutubeLicense, ConstraintLayout blockYoutubeMadeForKids, ConstraintLayout blockYoutubePlaylists, ConstraintLayout blockYoutubeTags, ConstraintLayout blockYoutubeVisibility, View dividerLicense, View dividerYoutubeCategory, View dividerYoutubePlaylists, View dividerYoutubeVisibility, TextView tvYoutubeCategory, TextView tvYoutubeLicense, TextView tvYoutubeMadeForKids, TextView tvYoutubeMadeForKidsTitle, TextView tvYoutubePlaylists, TextView tvYoutubeTags, TextView tvYoutubeVisibility, TextView tvYoutubeVisibilityTitle) {
    this.root = root;
    this.blockYoutubeCategory = blockYoutubeCategory;
    this.blockYoutubeLicense = blockYoutubeLicense;
    this.blockYoutubeMadeForKids = blockYoutubeMadeForKids;
    this.blockYoutubePlaylists = blockYoutubePlaylists;
    this.blockYoutubeTags = blockYoutubeTags;
    this.blockYoutubeVisibility = blockYoutubeVisibility;
    this.dividerLicense = dividerLicense;
    this.dividerYoutubeCategory = dividerYoutubeCategory;
    this.dividerYoutubePlaylists = dividerYoutubePlaylists;
    this.dividerYoutubeVisibility = dividerYoutubeVisibility;
    this.tvYoutubeCategory = tvYoutubeCategory;
    this.tvYoutubeLicense = tvYoutubeLicense;
    this.tvYoutubeMadeForKids = tvYoutubeMadeForKids;
    this.tvYoutubeMadeForKidsTitle = tvYoutubeMadeForKidsTitle;
    this.tvYoutubePlaylists = tvYoutubePlaylists;
    this.tvYoutubeTags = tvYoutubeTags;
    this.tvYoutubeVisibility = tvYoutubeVisibility;
    this.tvYoutubeVisibilityTitle = tvYoutubeVisibilityTitle;
  }
}
