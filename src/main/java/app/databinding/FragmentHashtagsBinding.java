/*
 * Wraps the hashtags screen layout in typed fields. bind looks up nine ids under the root and
 * throws, naming the first one missing. It casts seven of them to their field types and combines
 * the remaining two into the PairViewBinding plannLogo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_hashtags: the account header, help, create and the logo's upgrade
 * button (plannLogo), and the saved/suggested tabs with their pager.
 */
public final class FragmentHashtagsBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView imageViewUser;

  public final ImageView imageViewPlatform;

  public final TextView textViewUser;

  public final TextView textViewHelpHashtag;

  public final TextView textViewCreate;

  /**
   * Built in bind from two looked-up views rather than from a single id.
   */
  public final PairViewBinding plannLogo;

  public final TabLayout tabsHashtags;

  public final ViewPager2 viewpagerHashtags;

  /**
   * textViewUser, textViewHelpHashtag and textViewCreate are consecutive TextView parameters, so
   * their order at the call site is checked only by position.
   */
  public FragmentHashtagsBinding(LinearLayout root, ImageView imageViewUser, ImageView imageViewPlatform, TextView textViewUser, TextView textViewHelpHashtag, TextView textViewCreate, PairViewBinding plannLogo, TabLayout tabsHashtags, ViewPager2 viewpagerHashtags) {
    this.root = root;
    this.imageViewUser = imageViewUser;
    this.imageViewPlatform = imageViewPlatform;
    this.textViewUser = textViewUser;
    this.textViewHelpHashtag = textViewHelpHashtag;
    this.textViewCreate = textViewCreate;
    this.plannLogo = plannLogo;
    this.tabsHashtags = tabsHashtags;
    this.viewpagerHashtags = viewpagerHashtags;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentHashtagsBinding bind(View root) {
    // Index 5 (plann_logo) and index 6 (button_upgrade) are both required here, but neither
    // becomes its own field. Together they are the two constructor arguments of PairViewBinding,
    // which is why the tabs and pager sit at 7 and 8.
    int[] ids = {R.id.image_view_user, R.id.image_view_platform, R.id.text_view_user, R.id.text_view_help_hashtag,
        R.id.text_view_create, R.id.plann_logo, R.id.button_upgrade, R.id.tabs_hashtags, R.id.viewpager_hashtags};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentHashtagsBinding((LinearLayout) root, (ImageView) views[0], (ImageView) views[1], (TextView) views[2],
        (TextView) views[3], (TextView) views[4], new PairViewBinding(views[5], views[6]), (TabLayout) views[7], (ViewPager2) views[8]);
  }
}
