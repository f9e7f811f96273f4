/*
 * Stand-in for xa.PreferenceDelegate (a relocated package of the bug-report SDK's APM, in no file, not served): a
 * setting of the APM's preferences, on the SDK's resettable delegate.
 */
package xa

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.b_2

class PreferenceDelegate(preferences: SharedPreferences, key: String, default: Any) : b_2(preferences, key, default)
