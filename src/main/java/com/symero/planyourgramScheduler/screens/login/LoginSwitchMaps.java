/*
 * Builds two lookup tables, indexed by the ordinals of LoginActivity.EnterType and
 * LoginActivity.LinktreeAuthErrorType. They give each listed constant a case number starting at 1
 * for switch statements, and unlisted slots keep 0.
 */
package com.symero.planyourgramScheduler.screens.login;

public abstract class LoginSwitchMaps {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$login$LoginActivity$EnterType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$login$LoginActivity$LinktreeAuthErrorType;

    static {
        int[] enterTypeMap = new int[LoginActivity.EnterType.values().length];
        // Each store is guarded on its own, so a constant missing at run time throws a
        // NoSuchFieldError that is caught. That leaves just its slot at 0 without breaking class
        // initialisation.
        try {
            enterTypeMap[LoginActivity.EnterType.SIGN_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            enterTypeMap[LoginActivity.EnterType.SIGN_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            enterTypeMap[LoginActivity.EnterType.RECOVER_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$screens$login$LoginActivity$EnterType = enterTypeMap;
        int[] errorTypeMap = new int[LoginActivity.LinktreeAuthErrorType.values().length];
        try {
            errorTypeMap[LoginActivity.LinktreeAuthErrorType.linktree_email_unverified.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorTypeMap[LoginActivity.LinktreeAuthErrorType.auth0_error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$screens$login$LoginActivity$LinktreeAuthErrorType = errorTypeMap;
    }
}
