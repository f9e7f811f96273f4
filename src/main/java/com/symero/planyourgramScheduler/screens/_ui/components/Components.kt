package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography

/**
 * The shared Compose pieces as source (their compiled form, ComponentsKt.java, and its slices wait in
 * src/left-out): the accent and cancel buttons, full width and 44 tall with their text in upper case, the accent one
 * in the accent colour whether enabled or not (callers dim a disabled one; the loading shade is in Loading.kt).
 */
@Composable
fun AccentActionButton(modifier: Modifier = Modifier, textRes: Int, enabled: Boolean = true, onClick: () -> Unit) =
    Button(onClick, modifier.fillMaxWidth().height(44.dp), enabled, RoundedCornerShape(100),
        ButtonDefaults.buttonColors(AppColors.accent, AppColors.onPrimaryColor, disabledContainerColor = AppColors.accent)) {
        Text(stringResource(textRes).uppercase(), style = currentPlannTypography().semiBold14sp.copy(color = AppColors.onPrimaryColor))
    }

@Composable
fun CancelButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    Button(onClick, modifier.fillMaxWidth().height(44.dp), shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = AppColors.secondaryText)) {
        Text(stringResource(R.string.cancel).uppercase(), style = currentPlannTypography().semiBold14sp.copy(color = AppColors.secondaryText))
    }
