/*
 * Stand-in for com.instabug.library.util.AttachmentCrypto, the bug-report SDK's attachment encryption,
 * done by a native library that is not served: without it no file is encrypted, so none is found encrypted,
 * none needs decrypting, and asking to encrypt fails (false).
 */
package com.instabug.library.util;

import androidx.appcompat.app.y0_2;

public final class AttachmentCrypto {
    private AttachmentCrypto() {
    }

    public static boolean encryptFile(String path) {
        return false;
    }

    public static boolean decryptFile(String path) {
        return !isEncryptedFile(path);
    }

    public static boolean isEncryptedFile(String path) {
        return false;
    }

    public static y0_2 readEncrypted(String path) {
        return new y0_2(new byte[0], false);
    }
}
