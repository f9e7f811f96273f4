/*
 * Single-method callback that receives the ItemGroup an action applies to.
 */
package listeners;

import app.survey.model.ItemGroup;

public interface ActionListener { void onAction(ItemGroup accountGroup); }
