package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * The item callback that lists with no rule of their own diff by: two items are the same row, with
 * the same contents, when they are equal.
 */
public final class AdapterDefaults {
    private AdapterDefaults() {
    }

    public static DiffUtil.ItemCallback createDefaultHolder() {
        return new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return Objects.equals(oldItem, newItem);
            }
        };
    }
}
