/*
 * Stand-in for xa.TypedPreferenceDelegate (a relocated package of the bug-report SDK's APM, in no file, not
 * served): a setting of the SDK's second preference store (o6.EventsToPersist), on the SDK's resettable delegate.
 */
package xa

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.b_2

class TypedPreferenceDelegate(preferences: SharedPreferences, key: String, default: Any) :
    b_2(preferences, key, default)
