/*
 * Collects column values as strings keyed by column name. Each value is encrypted at put time
 * unless encryption is off or the caller asks to skip it. toContentValues then copies the non-null
 * entries into an Android ContentValues.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import android.content.ContentValues;

import com.instabug.library.Feature;
import com.instabug.library.FeatureFlags;

import encryption.EncryptionHelper;

import java.util.HashMap;
import java.util.Map;

public final class ContentValuesBuilder {

    public final boolean encryptionEnabled;

    /**
     * The HashMap keeps one value per key, so putting a key twice keeps the later value.
     * toContentValues does not follow put order.
     */
    public final HashMap<String, String> values = new HashMap<>();

    public ContentValuesBuilder() {
        FeatureFlags.getInstance().getClass();
        this.encryptionEnabled = FeatureFlags.getEncryptionState() == Feature.State.ENABLED;
    }

    public final void putInteger(Integer num, String key, boolean skipEncryption) {
        if (skipEncryption || !this.encryptionEnabled) {
            // Numbers are stored as decimal text, so 42 becomes "42". A null stays null, so
            // toContentValues drops it.
            this.values.put(key, num == null ? null : String.valueOf(num));
            return;
        }
        this.values.put(key, EncryptionHelper.encrypt(2, String.valueOf(num)));
    }

    public final void putLong(Long value, String key, boolean skipEncryption) {
        if (skipEncryption || !this.encryptionEnabled) {
            this.values.put(key, value == null ? null : String.valueOf(value));
            return;
        }
        this.values.put(key, EncryptionHelper.encrypt(2, String.valueOf(value)));
    }

    /**
     * The parameter order differs here: the key comes first, while putInteger and putLong take the
     * value first.
     */
    public final void putString(String key, String value, boolean skipEncryption) {
        if (skipEncryption || !this.encryptionEnabled) {
            this.values.put(key, value == null ? null : value);
            return;
        }
        this.values.put(key, EncryptionHelper.encrypt(2, value));
    }

    // Entries with a null value are left out
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, String> entry : this.values.entrySet()) {
            if (entry.getValue() != null) {
                // Every value goes in as a String, so numeric columns receive text too.
                contentValues.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return contentValues;
    }
}
