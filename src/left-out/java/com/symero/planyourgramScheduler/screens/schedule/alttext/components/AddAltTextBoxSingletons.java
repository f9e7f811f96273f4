/*
 * Builds one shared value, placeholder, once when the class loads, from
 * ComposableSingletons$AddAltTextBoxKt$lambda_1$1.INSTANCE, the number -1519043511 and false.
 * AddAltTextBox passes this value to a8_2.b.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components;

public abstract class AddAltTextBoxSingletons {
    public static final androidx.compose.runtime.internal.a placeholder;

    static {
        ComposableSingletons$AddAltTextBoxKt$lambda_1$1 lambda = ComposableSingletons$AddAltTextBoxKt$lambda_1$1.INSTANCE;
        placeholder = new androidx.compose.runtime.internal.a(-1519043511, lambda, false);
    }
}
