/*
 * Builds the app's text styles and supplies them to composed content through a composition local.
 * PlannTheme creates eight styles from app colors and PlannFontFamily, places them in a
 * PlannTypography, and passes that value to TypographyKt.LocalPlannTypography around the content
 * lambda. currentPlannTypography reads the value back for any composable beneath it. After either
 * branch runs, PlannTheme hands the scope a ThemeKt$PlannTheme$2 holding the same content and
 * flags.
 */
package com.symero.planyourgramScheduler.screens._ui.theme;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.t1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.ui.text.c0_2;
import androidx.compose.ui.text.font.w_2;

import composables.BasePromptOption;

import cr.Function2;

import app.jalmeria.CollectionHelper;

public abstract class ThemeKt {
    public static final void PlannTheme(final Function2 content, j_2 composer, final int changed) {
        io.sentry.util.a.p(content, "content");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(1401101660);
        // Change bits for the content parameter: 4 when it changed, 2 when it did not
        int dirty = (changed & 14) == 0 ? changed | (composerImpl.h(content) ? 4 : 2) : changed;
        // When the two low change bits of dirty equal 2 (content unchanged) and composerImpl.z()
        // returns true, no styles are built and only P() is called.
        if ((dirty & 11) == 2 && composerImpl.z()) {
            composerImpl.P();
        } else {
            // Arguments go in PlannTypography constructor order: headerH5 18, bodyText 14, subH4
            // 14, regular 12, medium 12, semiBold14sp 14, semiBold12sp 12, semiBold16sp 16;
            // weights i, j and k match the regular, medium and semi-bold font files in
            // PlannFontFamily.
            PlannTypography plannTypography = new PlannTypography(new c0_2(AppColors.primaryText, CollectionHelper.sp(18), w_2.j, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(24), 16645976), new c0_2(AppColors.secondaryText, CollectionHelper.sp(14), w_2.i, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(24), 16645976), new c0_2(AppColors.primaryText, CollectionHelper.sp(14), w_2.j, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(24), 16645976), new c0_2(AppColors.secondaryText, CollectionHelper.sp(12), w_2.i, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(18), 16645976), new c0_2(AppColors.secondaryText, CollectionHelper.sp(12), w_2.j, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(18), 16645976), new c0_2(AppColors.accentText, CollectionHelper.sp(14), w_2.k, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(24), 16645976), new c0_2(AppColors.secondaryText, CollectionHelper.sp(12), w_2.k, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(18), 16645976), new c0_2(AppColors.primaryText, CollectionHelper.sp(16), w_2.k, TypographyKt.PlannFontFamily, CollectionHelper.sp(0), CollectionHelper.sp(24), 16645976));
            t1_2 typographyLocal = TypographyKt.LocalPlannTypography;
            composerImpl.V(1182669816);
            composerImpl.r(false);
            // The content lambda runs inside this call with plannTypography bound to the local, so
            // currentPlannTypography returns it there.
            androidx.compose.runtime.w_2.a(typographyLocal.b(plannTypography), BasePromptOption.composableLambda(composerImpl, 1037836828, new ThemeKt$PlannTheme$1(content, dirty)), composerImpl, 48);
        }
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            // The original changed flags are stored, not dirty, so a later rerun recomputes the
            // content bits itself.
            scope.d = new ThemeKt$PlannTheme$2(content, changed);
        }
    }

    public static final PlannTypography currentPlannTypography(j_2 composer) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.V(1117850625);
        PlannTypography plannTypography = (PlannTypography) composerImpl.k(TypographyKt.LocalPlannTypography);
        composerImpl.r(false);
        return plannTypography;
    }
}
