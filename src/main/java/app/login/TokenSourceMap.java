/*
 * Maps AccessTokenSource ordinals to small case numbers, so a switch can branch on the enum by
 * array index.
 */
package app.login;

import com.facebook.AccessTokenSource;

public abstract class TokenSourceMap {
    // Ordinal lookup table for switches over AccessTokenSource.
    public static final int[] $SwitchMap$com$facebook$AccessTokenSource;

    static {
        // The array covers every constant. Sources not assigned below stay 0, which no case uses.
        int[] table = new int[AccessTokenSource.values().length];
        table[AccessTokenSource.FACEBOOK_APPLICATION_WEB.ordinal()] = 1;
        table[AccessTokenSource.CHROME_CUSTOM_TAB.ordinal()] = 2;
        table[AccessTokenSource.WEB_VIEW.ordinal()] = 3;
        $SwitchMap$com$facebook$AccessTokenSource = table;
    }
}
