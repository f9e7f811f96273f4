/*
 * Stand-in for the photo editor SDK's enum preference (not served, not in the tree): an enum value kept in
 * the SDK's shared preferences under its config's key (by name), its config's default until one is set.
 */
package ly.img.android.pesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import editor.img.android.SdkContext;

public class EnumPreference<T extends Enum<T>> extends PreferenceValue {
    public EnumPreference(ConfigProvider provider) {
        super(provider.getConfig(), PrefManger.TYPE.ENUM);
    }

    private static SharedPreferences preferences() {
        return SdkContext.getContext().getSharedPreferences("imgly_preferences", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        T fallback = (T) config.defaultValue;
        String stored = preferences().getString(config.name, null);
        if (stored == null) {
            return fallback;
        }
        try {
            return Enum.valueOf(fallback.getDeclaringClass(), stored);
        } catch (IllegalArgumentException unknown) {
            return fallback;
        }
    }

    public void set(T value) {
        preferences().edit().putString(config.name, value.name()).apply();
    }
}
