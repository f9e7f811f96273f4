/*
 * Holds the views of a laid-out card: two images, views named for five cities and five countries,
 * each with a matching Count view, two empty-state texts and a divider. It has no bind factory, so
 * a caller looks up every view and hands all twenty-six, root included, to the constructor. The
 * constructor stores them in final fields as given, without null checks, and getRoot returns the
 * FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The results screen's followers' locations card: the map, the top five cities and countries, each with
 * its count, and what shows when there are none.
 */
public final class FooterSectionBinding implements j5.a {
  public final FrameLayout root;

  public final ImageView imageView;

  public final ImageView imageViewHelp;

  /**
   * Cities1 through Cities5 and their Count views are separate fields, not a list, so code filling
   * them must address each one by name. Showing fewer than five means handling each unused field
   * one by one.
   */
  public final TextView textViewCities1;

  public final TextView textViewCities1Count;

  public final TextView textViewCities2;

  public final TextView textViewCities2Count;

  public final TextView textViewCities3;

  public final TextView textViewCities3Count;

  public final TextView textViewCities4;

  public final TextView textViewCities4Count;

  public final TextView textViewCities5;

  public final TextView textViewCities5Count;

  /**
   * The country fields follow the same one-to-five scheme as the cities, each name view paired
   * with the Count view of the same number.
   */
  public final TextView textViewCountries1;

  public final TextView textViewCountries1Count;

  public final TextView textViewCountries2;

  public final TextView textViewCountries2Count;

  public final TextView textViewCountries3;

  public final TextView textViewCountries3Count;

  public final TextView textViewCountries4;

  public final TextView textViewCountries4Count;

  public final TextView textViewCountries5;

  public final TextView textViewCountries5Count;

  /**
   * textViewEmptyCity and textViewEmptyCountry are plain references like the rest; nothing here
   * switches between them and the name views, so that choice lies with whoever uses the binding.
   */
  public final TextView textViewEmptyCity;

  public final TextView textViewEmptyCountry;

  public final View viewDivider;

  /**
   * The long parameter list is positional, with twenty TextViews in a row, so a transposed pair at
   * the call site still compiles.
   */
  public FooterSectionBinding(FrameLayout root, ImageView imageView, ImageView imageViewHelp,
      TextView textViewCities1, TextView textViewCities1Count, TextView textViewCities2, TextView textViewCities2Count, TextView textViewCities3, TextView textViewCities3Count, TextView textViewCities4, TextView textViewCities4Count, TextView textViewCities5, TextView textViewCities5Count, TextView textViewCountries1, TextView textViewCountries1Count, TextView textViewCountries2, TextView textViewCountries2Count, TextView textViewCountries3, TextView textViewCountries3Count, TextView textViewCountries4, TextView textViewCountries4Count, TextView textViewCountries5, TextView textViewCountries5Count,
      TextView textViewEmptyCity, TextView textViewEmptyCountry, View viewDivider) {
    this.root = root;
    this.imageView = imageView;
    this.imageViewHelp = imageViewHelp;
    this.textViewCities1 = textViewCities1;
    this.textViewCities1Count = textViewCities1Count;
    this.textViewCities2 = textViewCities2;
    this.textViewCities2Count = textViewCities2Count;
    this.textViewCities3 = textViewCities3;
    this.textViewCities3Count = textViewCities3Count;
    this.textViewCities4 = textViewCities4;
    this.textViewCities4Count = textViewCities4Count;
    this.textViewCities5 = textViewCities5;
    this.textViewCities5Count = textViewCities5Count;
    this.textViewCountries1 = textViewCountries1;
    this.textViewCountries1Count = textViewCountries1Count;
    this.textViewCountries2 = textViewCountries2;
    this.textViewCountries2Count = textViewCountries2Count;
    this.textViewCountries3 = textViewCountries3;
    this.textViewCountries3Count = textViewCountries3Count;
    this.textViewCountries4 = textViewCountries4;
    this.textViewCountries4Count = textViewCountries4Count;
    this.textViewCountries5 = textViewCountries5;
    this.textViewCountries5Count = textViewCountries5Count;
    this.textViewEmptyCity = textViewEmptyCity;
    this.textViewEmptyCountry = textViewEmptyCountry;
    this.viewDivider = viewDivider;
  }

  public FrameLayout getRoot() {
    return root;
  }
}
