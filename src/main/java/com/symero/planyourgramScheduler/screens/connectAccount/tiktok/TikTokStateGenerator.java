package com.symero.planyourgramScheduler.screens.connectAccount.tiktok;

import java.security.SecureRandom;

/**
 * Generates a 32-character random state value once per process.
 */
public abstract class TikTokStateGenerator {
    public static final String state;

    static {
        // The alphabet is digits, then lowercase, then uppercase, 62 characters in all.
        String characters = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // SecureRandom makes the value hard to predict, which an OAuth state token needs.
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= 32; i++) {
            builder.append(characters.charAt(secureRandom.nextInt(characters.length())));
        }
        // Being static, every TikTok connection in one process reuses the same state.
        state = builder.toString();
    }
}
