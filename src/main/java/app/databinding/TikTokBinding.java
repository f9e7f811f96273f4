/*
 * Gathers the TikTok options' views into one object built only through its constructor: the
 * who-can-view block, the interaction checkboxes, the auto-add-music and disclose-content
 * switches, and their info icons and dividers. It has no lookup or root accessor, so the caller
 * must supply every view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Holds the TikTok posting options of the schedule screen, each view taken from one root view.
 */
public final class TikTokBinding implements j5.a {
  public final ConstraintLayout blockWhoCanViewThisVideo;

  public final AppCompatCheckBox cbCommentTiktok;

  public final AppCompatCheckBox cbDuetTiktok;

  public final AppCompatCheckBox cbStitchTiktok;

  public final ConstraintLayout discloseContentView;

  public final View dividerAllowUsersToTiktok;

  public final View dividerAutoAddMusic;

  public final View dividerDiscloseVideoContent;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together.
   */
  public final Group groupTiktokAutoAddMusic;

  public final AppCompatImageView ivInfoAutoAddMusic;

  public final AppCompatImageView ivInfoDiscloseContent;

  public final ConstraintLayout root;

  public final SwitchCompat switchAutoAddMusic;

  public final SwitchCompat switchDiscloseContent;

  public final TextView tvDiscloseContentViewOption;

  public final TextView tvWhoCanViewTiktok;

  public final TextView tvWhoCanViewTitle;

  /**
   * After root, the parameters follow alphabetical order of name. Runs of one type can be swapped
   * by a caller without a compile error: three checkboxes, three divider Views, two switches and
   * the three trailing text views. Nothing is checked for null.
   */
  public TikTokBinding(ConstraintLayout root, ConstraintLayout blockWhoCanViewThisVideo, AppCompatCheckBox cbCommentTiktok, AppCompatCheckBox cbDuetTiktok, AppCompatCheckBox cbStitchTiktok, ConstraintLayout discloseContentView, View dividerAllowUsersToTiktok, View dividerAutoAddMusic, View dividerDiscloseVideoContent, Group groupTiktokAutoAddMusic, AppCompatImageView ivInfoAutoAddMusic, AppCompatImageView ivInfoDiscloseContent, SwitchCompat switchAutoAddMusic, SwitchCompat switchDiscloseContent, TextView tvDiscloseContentViewOption, TextView tvWhoCanViewTiktok, TextView tvWhoCanViewTitle) {
    this.root = root;
    this.blockWhoCanViewThisVideo = blockWhoCanViewThisVideo;
    this.cbCommentTiktok = cbCommentTiktok;
    this.cbDuetTiktok = cbDuetTiktok;
    this.cbStitchTiktok = cbStitchTiktok;
    this.discloseContentView = discloseContentView;
    this.dividerAllowUsersToTiktok = dividerAllowUsersToTiktok;
    this.dividerAutoAddMusic = dividerAutoAddMusic;
    this.dividerDiscloseVideoContent = dividerDiscloseVideoContent;
    this.groupTiktokAutoAddMusic = groupTiktokAutoAddMusic;
    this.ivInfoAutoAddMusic = ivInfoAutoAddMusic;
    this.ivInfoDiscloseContent = ivInfoDiscloseContent;
    this.switchAutoAddMusic = switchAutoAddMusic;
    this.switchDiscloseContent = switchDiscloseContent;
    this.tvDiscloseContentViewOption = tvDiscloseContentViewOption;
    this.tvWhoCanViewTiktok = tvWhoCanViewTiktok;
    this.tvWhoCanViewTitle = tvWhoCanViewTitle;
  }
}
