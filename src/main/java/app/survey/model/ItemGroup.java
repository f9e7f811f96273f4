/*
 * Pairs a fixed name with an initially empty, modifiable list of items.
 */
package app.survey.model;

import java.util.ArrayList;

public final class ItemGroup {

  public final String name;
  public final ArrayList items;

  public ItemGroup(String name) {
    this.name = name;
    items = new ArrayList<>();
  }
}
