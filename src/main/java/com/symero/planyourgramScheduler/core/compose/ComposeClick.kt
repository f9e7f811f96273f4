package com.symero.planyourgramScheduler.core.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The Compose screens' click modifiers, on the factories beside this file: with an unbounded ripple, or with
 * no indication.
 */
fun Modifier.clickable(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    composed { ClickableWithRippleFactory(enabled, onClick)(this) }

fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier =
    composed { ClickableWithoutRippleFactory(true, onClick)(this) }
