/*
 * Holds one private constant naming a preferences file.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

public final class EncryptedPreferencesKt {
    
    private static final String ENCRYPTED_PREF = "ENCRYPTED_PLANN_PREF";
}
