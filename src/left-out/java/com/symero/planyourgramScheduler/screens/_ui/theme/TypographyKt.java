/*
 * Declares the Outfit font family and the composition local that carries a PlannTypography from
 * ThemeKt.PlannTheme to currentPlannTypography.
 */
package com.symero.planyourgramScheduler.screens._ui.theme;

import androidx.compose.runtime.z2_2;
import androidx.compose.ui.text.font.k_2;
import androidx.compose.ui.text.font.p_2;
import androidx.compose.ui.text.font.w_2;

import com.symero.planyourgramScheduler.R;

import app.survey.SurveyUtils;

import kotlin.collections.o_2;

public abstract class TypographyKt {
    /**
     * Each font resource is paired with one weight, so a style that asks for a weight in this
     * family uses the matching file.
     */
    public static final p_2 PlannFontFamily = new p_2(o_2.w(new k_2[]{SurveyUtils.createFontFamily(R.font.outfit_thin, w_2.g), SurveyUtils.createFontFamily(R.font.outfit_regular, w_2.i), SurveyUtils.createFontFamily(R.font.outfit_medium, w_2.j), SurveyUtils.createFontFamily(R.font.outfit_semi_bold, w_2.k)}));
    /**
     * ThemeKt.PlannTheme provides the value and currentPlannTypography reads it.
     */
    public static final z2_2<PlannTypography> LocalPlannTypography = new z2_2<>(TypographyKt$LocalPlannTypography$1.INSTANCE);
}
