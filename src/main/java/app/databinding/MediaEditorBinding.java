/*
 * Holds every view and nested section binding of one screen as final fields, filled once by the
 * constructor and never changed. It implements both j5.a and ViewBinding, and getRoot() returns
 * the outermost ConstraintLayout. Besides plain views it groups a scroll container, a radio group
 * with three radio buttons, several nested binding types that repeat across sections, and four
 * underlined text views among the texts. Nothing here inflates or looks up views, so whoever calls
 * the constructor decides which view lands in which field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.symero.planyourgramScheduler.widgets.UnderlinedTextView;

public final class MediaEditorBinding implements j5.a, ViewBinding {
  /**
   * This is the outermost view that getRoot() returns; contentLayout is a separate
   * ConstraintLayout field.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final CategoryItemBinding headerSection;

  public final ImageView logoView;

  public final AppCompatImageView closeIcon;

  /**
   * firstSection and thirdSection share WeekScheduleBinding, and eight StrategyItemBinding fields,
   * two ChartCardBinding fields and two StoryCountBinding fields repeat the same way, so the type
   * alone does not tell sections apart.
   */
  public final WeekScheduleBinding firstSection;

  public final StrategyItemBinding secondSection;

  public final WeekScheduleBinding thirdSection;

  public final StrategyItemBinding fourthSection;

  public final StrategyItemBinding fifthSection;

  public final StrategyItemBinding sixthSection;

  public final StrategyItemBinding seventhSection;

  public final StrategyItemBinding eighthSection;

  public final ChartCardBinding ninthSection;

  /**
   * Ordinal names are not positions: pairSection and progressBarSection sit among the numbered
   * sections, and there is no eleventhSection.
   */
  public final PairViewBinding pairSection;

  public final FooterBinding tenthSection;

  public final ProgressBarMediaBinding progressBarSection;

  public final StrategyItemBinding twelfthSection;

  public final StrategyItemBinding thirteenthSection;

  public final ChartCardBinding fourteenthSection;

  public final StoryCountBinding fifteenthSection;

  public final PostSortBinding sixteenthSection;

  public final StoryCountBinding seventeenthSection;

  public final FooterSectionBinding eighteenthSection;

  public final NestedScrollView scrollView;

  /**
   * The radio group and its three buttons are separate fields, and the constructor does not check
   * how they relate in the view hierarchy.
   */
  public final RadioGroup optionGroup;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RadioButton optionThree;

  public final StatsBinding selectorSection;

  public final UnderlinedTextView titleView;

  public final TextView subtitleView;

  public final TextView descriptionView;

  public final TextView priceView;

  public final UnderlinedTextView firstLinkView;

  public final UnderlinedTextView secondLinkView;

  public final TextView footerView;

  public final UnderlinedTextView thirdLinkView;

  /**
   * Takes all 38 views in field order and stores each one without null checks. Many neighbouring
   * parameters share a type, so swapping two arguments such as secondSection and fourthSection
   * still compiles and silently mislabels them.
   */
  public MediaEditorBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      CategoryItemBinding headerSection, ImageView logoView, AppCompatImageView closeIcon,
      WeekScheduleBinding firstSection, StrategyItemBinding secondSection,
      WeekScheduleBinding thirdSection, StrategyItemBinding fourthSection,
      StrategyItemBinding fifthSection, StrategyItemBinding sixthSection,
      StrategyItemBinding seventhSection, StrategyItemBinding eighthSection,
      ChartCardBinding ninthSection, PairViewBinding pairSection, FooterBinding tenthSection,
      ProgressBarMediaBinding progressBarSection, StrategyItemBinding twelfthSection,
      StrategyItemBinding thirteenthSection, ChartCardBinding fourteenthSection,
      StoryCountBinding fifteenthSection, PostSortBinding sixteenthSection,
      StoryCountBinding seventeenthSection, FooterSectionBinding eighteenthSection,
      NestedScrollView scrollView, RadioGroup optionGroup, RadioButton optionOne,
      RadioButton optionTwo, RadioButton optionThree, StatsBinding selectorSection,
      UnderlinedTextView titleView, TextView subtitleView, TextView descriptionView,
      TextView priceView, UnderlinedTextView firstLinkView, UnderlinedTextView secondLinkView,
      TextView footerView, UnderlinedTextView thirdLinkView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerSection = headerSection;
    this.logoView = logoView;
    this.closeIcon = closeIcon;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.seventhSection = seventhSection;
    this.eighthSection = eighthSection;
    this.ninthSection = ninthSection;
    this.pairSection = pairSection;
    this.tenthSection = tenthSection;
    this.progressBarSection = progressBarSection;
    this.twelfthSection = twelfthSection;
    this.thirteenthSection = thirteenthSection;
    this.fourteenthSection = fourteenthSection;
    this.fifteenthSection = fifteenthSection;
    this.sixteenthSection = sixteenthSection;
    this.seventeenthSection = seventeenthSection;
    this.eighteenthSection = eighteenthSection;
    this.scrollView = scrollView;
    this.optionGroup = optionGroup;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.selectorSection = selectorSection;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
    this.firstLinkView = firstLinkView;
    this.secondLinkView = secondLinkView;
    this.footerView = footerView;
    this.thirdLinkView = thirdLinkView;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
