package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a data-bound item showing a title and description; subclasses store the value and
 * schedule the text update.
 */
public abstract class BenefitTextBaseBinding extends q_2 {

  public String title;

  public String description;

  public final MaterialTextView descriptionView;

  public final MaterialTextView titleView;

  /**
   * descriptionView comes before titleView in this constructor.
   */
  public BenefitTextBaseBinding(Object bindingComponent, View root,
      MaterialTextView descriptionView, MaterialTextView titleView) {
    super(root, 0, bindingComponent);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  /**
   * Sets the variable description.
   * @param description the description text.
   */
  public abstract void setDescription(String description);

  /**
   * Sets the variable title.
   * @param title the title text.
   */
  public abstract void setTitle(String title);
}
