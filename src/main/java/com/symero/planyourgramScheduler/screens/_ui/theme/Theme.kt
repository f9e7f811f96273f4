package com.symero.planyourgramScheduler.screens._ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The theme as source (its compiled form, ThemeKt.java and TypographyKt.java, waits in src/left-out): the
 * typography set, provided to content through LocalPlannTypography; call currentPlannTypography inside
 * content to read it. Outside PlannTheme every style is TextStyle.Default.
 */
val LocalPlannTypography = staticCompositionLocalOf(LocalPlannTypographyDefault)

@Composable
fun PlannTheme(content: @Composable () -> Unit) {
    // Argument order matches the constructor: headerH5, bodyText, subH4, regular, medium, semiBold14sp,
    // semiBold12sp, semiBold16sp. The 12sp styles use 18sp line height, the others 24sp.
    val typography = PlannTypography(
        style(AppColors.primaryText, 18, FontWeight.Medium, 24),
        style(AppColors.secondaryText, 14, FontWeight.Normal, 24),
        style(AppColors.primaryText, 14, FontWeight.Medium, 24),
        style(AppColors.secondaryText, 12, FontWeight.Normal, 18),
        style(AppColors.secondaryText, 12, FontWeight.Medium, 18),
        style(AppColors.accentText, 14, FontWeight.SemiBold, 24),
        style(AppColors.secondaryText, 12, FontWeight.SemiBold, 18),
        style(AppColors.primaryText, 16, FontWeight.SemiBold, 24)
    )
    CompositionLocalProvider(LocalPlannTypography provides typography) { PlannThemeContent(content)() }
}

private fun style(color: androidx.compose.ui.graphics.Color, size: Int, weight: FontWeight, lineHeight: Int) =
    TextStyle(color = color, fontSize = size.sp, fontWeight = weight, letterSpacing = 0.sp, lineHeight = lineHeight.sp)

/** Must be called from within composition under PlannTheme to get the theme's styles rather than the default. */
@Composable
fun currentPlannTypography(): PlannTypography = LocalPlannTypography.current
