/*
 * Stand-in for encryption.EncryptionHelper, the bug-report SDK's encryption of its database values (mode 2),
 * done by a native library that is not served: values are kept as given, and read back as stored.
 */
package encryption;

public final class EncryptionHelper {
    private EncryptionHelper() {
    }

    public static String encrypt(int mode, String value) {
        return value;
    }

    public static String decrypt(int mode, String value) {
        return value;
    }
}
