/*
 * Checked exception that holds only a message, with no cause and no extra fields.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.tiktok;

public final class TikTokErrorException extends Exception {
    public static final int $stable = 0;

    public TikTokErrorException(String message) {
        super(message);
    }
}
