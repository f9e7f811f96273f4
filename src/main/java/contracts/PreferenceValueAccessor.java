package contracts;

import android.content.SharedPreferences;

/**
 * Writes a preference of whatever primitive type its value has, and reads one back by its default's type.
 */
public interface PreferenceValueAccessor {
    SharedPreferences.Editor putValue(SharedPreferences.Editor editor, String key, Object value);

    Object getValue(SharedPreferences preferences, String key, Object defaultValue);
}
