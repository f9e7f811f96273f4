/*
 * Looks up the sixteen views of the caption prompt page one by one, in a fixed order, and builds
 * an immutable binding from them and the LinearLayout root. Each lookup first stores its ID in one
 * shared variable and then checks for null. So the exception always names the view that was just
 * missed, and the remaining lookups never run. Four of the views are kept as plain View and cannot
 * fail a type cast; the rest are cast on assignment.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_caption_page_generate: the industry and tone rows with their error marks, the post description with its count and hint, the credits line and Generate.
 */
public final class FragmentCaptionPageGenerateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * there.
   */
  public final LinearLayout root;

  public final TextView tvPostAboutTitle;

  public final View layoutIndustry;

  public final TextView tvIndustryTitle;

  public final TextView tvSelectedIndustry;

  public final View viewIndustryError;

  public final View layoutTone;

  public final TextView tvToneTitle;

  public final TextView tvSelectedTone;

  public final View viewToneError;

  public final EditText etCaption;

  public final TextView tvLettersCount;

  public final TextView tvEmptyPrompt;

  public final TextView tvCreditsRemaining;

  public final TextView tvProgressTitle;

  public final TextView buttonGenerate;

  public final ProgressBar progressGenerate;

  /**
   * Takes sixteen views in a fixed order without checking them; bind is the path that ensures none
   * is null.
   */
  public FragmentCaptionPageGenerateBinding(LinearLayout root, TextView tvPostAboutTitle, View layoutIndustry, TextView tvIndustryTitle, TextView tvSelectedIndustry, View viewIndustryError, View layoutTone, TextView tvToneTitle, TextView tvSelectedTone, View viewToneError, EditText etCaption, TextView tvLettersCount, TextView tvEmptyPrompt, TextView tvCreditsRemaining, TextView tvProgressTitle, TextView buttonGenerate, ProgressBar progressGenerate) {
    this.root = root;
    this.tvPostAboutTitle = tvPostAboutTitle;
    this.layoutIndustry = layoutIndustry;
    this.tvIndustryTitle = tvIndustryTitle;
    this.tvSelectedIndustry = tvSelectedIndustry;
    this.viewIndustryError = viewIndustryError;
    this.layoutTone = layoutTone;
    this.tvToneTitle = tvToneTitle;
    this.tvSelectedTone = tvSelectedTone;
    this.viewToneError = viewToneError;
    this.etCaption = etCaption;
    this.tvLettersCount = tvLettersCount;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.tvCreditsRemaining = tvCreditsRemaining;
    this.tvProgressTitle = tvProgressTitle;
    this.buttonGenerate = buttonGenerate;
    this.progressGenerate = progressGenerate;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentCaptionPageGenerateBinding bind(View root) {
    int id = 0;
    id = R.id.tv_post_about_title;
    // The generic lookup returns the type of the variable it is assigned to. So a view with this
    // ID that is not a TextView throws ClassCastException here, rather than reaching the null
    // check.
    TextView tvPostAboutTitle = ViewBindings.findChildViewById(root, id);
    if (tvPostAboutTitle == null) {
      // getResourceName turns the numeric ID into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.layout_industry;
    // Plain View: any widget with this ID is accepted, and only its absence fails.
    View layoutIndustry = ViewBindings.findChildViewById(root, id);
    if (layoutIndustry == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_industry_title;
    TextView tvIndustryTitle = ViewBindings.findChildViewById(root, id);
    if (tvIndustryTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_selected_industry;
    TextView tvSelectedIndustry = ViewBindings.findChildViewById(root, id);
    if (tvSelectedIndustry == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.view_industry_error;
    // The industry error mark is also a plain View, so its type is never checked.
    View viewIndustryError = ViewBindings.findChildViewById(root, id);
    if (viewIndustryError == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.layout_tone;
    // As with layoutIndustry, only the absence of layout_tone can fail here.
    View layoutTone = ViewBindings.findChildViewById(root, id);
    if (layoutTone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_tone_title;
    TextView tvToneTitle = ViewBindings.findChildViewById(root, id);
    if (tvToneTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_selected_tone;
    TextView tvSelectedTone = ViewBindings.findChildViewById(root, id);
    if (tvSelectedTone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.view_tone_error;
    // Kept untyped, like viewIndustryError.
    View viewToneError = ViewBindings.findChildViewById(root, id);
    if (viewToneError == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.et_caption;
    // Must be an EditText; a plain TextView with this ID fails the cast.
    EditText etCaption = ViewBindings.findChildViewById(root, id);
    if (etCaption == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_letters_count;
    // Lookups run in this fixed sequence, so if both tv_letters_count and a later ID are missing,
    // only tv_letters_count is reported.
    TextView tvLettersCount = ViewBindings.findChildViewById(root, id);
    if (tvLettersCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_empty_prompt;
    TextView tvEmptyPrompt = ViewBindings.findChildViewById(root, id);
    if (tvEmptyPrompt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_credits_remaining;
    TextView tvCreditsRemaining = ViewBindings.findChildViewById(root, id);
    if (tvCreditsRemaining == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tv_progress_title;
    TextView tvProgressTitle = ViewBindings.findChildViewById(root, id);
    if (tvProgressTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.button_generate;
    // buttonGenerate is bound as a TextView, so a Button with this ID also fits, since Button is a
    // TextView subclass.
    TextView buttonGenerate = ViewBindings.findChildViewById(root, id);
    if (buttonGenerate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.progress_generate;
    // This is the last lookup; reaching the return means all sixteen IDs were found.
    ProgressBar progressGenerate = ViewBindings.findChildViewById(root, id);
    if (progressGenerate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The argument order must match the constructor's parameter order. Swapping two views of the
    // same type, such as tvSelectedIndustry and tvSelectedTone, would compile but bind each to the
    // wrong field.
    return new FragmentCaptionPageGenerateBinding((LinearLayout) root, tvPostAboutTitle, layoutIndustry, tvIndustryTitle, tvSelectedIndustry, viewIndustryError, layoutTone, tvToneTitle, tvSelectedTone, viewToneError, etCaption, tvLettersCount, tvEmptyPrompt, tvCreditsRemaining, tvProgressTitle, buttonGenerate, progressGenerate);
  }
}
