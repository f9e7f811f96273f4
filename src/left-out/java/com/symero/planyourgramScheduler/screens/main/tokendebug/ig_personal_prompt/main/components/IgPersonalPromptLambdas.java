package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components;

/**
 * Holds the single composable lambda instance shared by every reconnect button, so it is not
 * rebuilt per recomposition.
 */
public abstract class IgPersonalPromptLambdas {
// Cached composable lambda used as the reconnect button's content.
public static final androidx.compose.runtime.internal.a buttonsLambda = new androidx.compose.runtime.internal.a(745916846, ComposableSingletons$IgPersonalPromptButtonsKt$lambda_1$1.INSTANCE, false);
}
