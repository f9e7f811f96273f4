/*
 * Binds one list row: the superclass receives the binding's root view, and the holder exposes that
 * binding and a HelpThemeAdapter as public final fields.
 */
package app.help;

import androidx.recyclerview.widget.p2_2;

import app.databinding.FacebookCrossPostBinding;

public final class ItemViewHolder extends p2_2 {
    public final HelpThemeAdapter item;
    public final FacebookCrossPostBinding binding;

    public ItemViewHolder(
            HelpThemeAdapter item,
            FacebookCrossPostBinding binding
    ) {
        super(binding.getRoot());
        this.item = item;
        this.binding = binding;
    }
}
