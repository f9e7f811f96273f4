/*
 * Holds one SQL argument value together with a raw flag. It turns a list of these into the
 * String[] the query APIs take, encrypting each non-raw value whose encryption flag was on.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import com.instabug.library.Feature;
import com.instabug.library.FeatureFlags;

import encryption.EncryptionHelper;

import java.util.List;

public final class ColumnValue {

    public final boolean encryptionEnabled;
    public final boolean isRaw;
    public final String value;

    public ColumnValue(String value, boolean isRaw) {
        this.value = value;
        this.isRaw = isRaw;
        FeatureFlags.getInstance().getClass();
        // The encryption state is read once, when the object is made. A value built before the
        // feature state changes keeps the old state.
        this.encryptionEnabled = FeatureFlags.getEncryptionState() == Feature.State.ENABLED;
    }

    // Null entries stay null in the result
    public static String[] toStringArray(List<ColumnValue> list) {
        // A null list gives an empty array, not null.
        if (list == null) {
            return new String[0];
        }
        String[] strArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                ColumnValue columnValue = list.get(i);
                // Example: column names wrapped by wrapColumns are raw and pass through unchanged.
                // A non-raw value is encrypted only if its own encryptionEnabled was true.
                if (columnValue.isRaw || !columnValue.encryptionEnabled) {
                    strArr[i] = columnValue.value;
                } else {
                    strArr[i] = EncryptionHelper.encrypt(2, columnValue.value);
                }
            }
        }
        return strArr;
    }
}
