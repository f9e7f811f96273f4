/*
 * One static object, built once at class load; CancelButton passes it in its button call.
 */
package com.symero.planyourgramScheduler.screens._ui.components;

public abstract class ButtonLambdas {
    public static final androidx.compose.runtime.internal.a accentLambda = new androidx.compose.runtime.internal.a(-939726127, ComposableSingletons$ButtonKt$lambda_1$1.INSTANCE, false);
}
