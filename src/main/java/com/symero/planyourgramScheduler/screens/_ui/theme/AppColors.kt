package com.symero.planyourgramScheduler.screens._ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The Compose screens' colours, in the palette of the app's colour resources (colorPrimary, main_divider ...).
 */
object AppColors {
    // The special offers' colours: their gradient header, sale strip, badge and the chosen plan's block.
    val gradientStart = Color(0xFF1B1464)
    val gradientEnd = Color(0xFF3D3A8F)
    val noteBackground = Color(0xFF212121)
    val saleText = Color(0xFFFFC107)
    val badgeBackground = Color(0xFFFFE082)
    val badgeText = Color(0xFF212121)
    val blockBackground = Color(0xFFF1F0FA)
    val dotBackground = Color(0xFFFFFFFF)
    val dotBorder = Color(0xFFE0E0E0)
    val primaryColor = Color(0xFF3D3A8F)
    val onPrimaryColor = Color(0xFFFFFFFF)
    val disabledColor = Color(0xFFB0B0B0)
    val background = Color(0xFFFFFFFF)
    val borderColor = Color(0xFFE0E0E0)
    val primaryText = Color(0xFF212121)
    val secondaryText = Color(0xFF616161)
    val accentText = Color(0xFF3D3A8F)
    val secondaryTextColor = Color(0xFF757575)
    val hintTextColor = Color(0xFF8A8A8A)
    val errorColor = Color(0xFFB00020)
    val ProfilePicSelectorHintRipple = Color(0x1F3D3A8F)
    val accent = Color(0xFF3D3A8F)
    val onSurface = Color(0xFF212121)
    val shadow = Color(0x66000000)
    val infoBackground = Color(0xFFF1F0FA)
    val selectedBackground = Color(0xFFF1F0FA)
    val unselectedBackground = Color(0xFFFFFFFF)
    val selectedBorder = Color(0xFF3D3A8F)
    val unselectedBorder = Color(0xFFE0E0E0)
    val pillBackground = Color(0xFFFFE9E9)
    val pillText = Color(0xFFB00020)
    val textColor = Color(0xFF212121)
    val linkColor = Color(0xFF3D3A8F)
}

/** The fade over a list's edge: the dialog's background, then transparent. */
val GradientStartColor = Color(0xFFFFFFFF)
val GradientEndColor = Color(0x00FFFFFF)
