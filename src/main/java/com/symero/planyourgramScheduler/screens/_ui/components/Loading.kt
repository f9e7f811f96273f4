package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.symero.planyourgramScheduler.core.compose.clickableWithoutRipple
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors

/**
 * Source of the compiled LoadingWithFullScreenShadow (ComponentsKt.java, in src/left-out): covers [modifier]'s
 * area with the shadow colour, takes the taps beneath it and centres the spinner.
 */
@Composable
fun LoadingWithFullScreenShadow(modifier: Modifier) {
    Box(modifier.clickableWithoutRipple {}.background(AppColors.shadow), contentAlignment = Alignment.Center) {
        RotatingShapeProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/** Source of the compiled RotatingShapeProgressIndicator: the app's spinning shape, a view from [ProgressBarFactory]. */
@Composable
fun RotatingShapeProgressIndicator(modifier: Modifier) {
    AndroidView(ProgressBarFactory, modifier)
}
