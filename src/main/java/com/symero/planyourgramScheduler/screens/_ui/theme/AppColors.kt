package com.symero.planyourgramScheduler.screens._ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The Compose screens' colours, in the palette of the app's colour resources (colorPrimary, main_divider ...).
 */
object AppColors {
    val primaryColor = Color(0xFF3D3A8F)
    val borderColor = Color(0xFFE0E0E0)
    val secondaryTextColor = Color(0xFF757575)
    val errorColor = Color(0xFFB00020)
    val hintTextColor = Color(0xFF8A8A8A)
}
