/*
 * Picks one of three color lists by selection type, and as a side effect shows firstView only when
 * the chosen list is null or empty.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;
import android.widget.ImageView;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.databinding.ChartCardBinding;

public final class PaletteSelector {

    public final ChartCardBinding binding;

    public PaletteSelector(ChartCardBinding chartCardBinding) {
        this.binding = chartCardBinding;
    }

    public final List selectColors(List baseColors, List worstColors, List currentColors, PalettesInflater$SelectionType selectionType) {
        List colors;
        // The branch follows the enum's declaration order: BEST_PERFORMING gives baseColors,
        // WORST_PERFORMING gives worstColors and CURRENT_COLORS gives currentColors. Reordering
        // the constants changes this mapping.
        switch (selectionType.ordinal()) {
            case 0:
                colors = baseColors;
                break;
            case 1:
                colors = worstColors;
                break;
            case 2:
                colors = currentColors;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ImageView firstView = (ImageView) this.binding.firstView;
        Collection collection = (Collection) colors;
        firstView.setVisibility((collection == null || collection.isEmpty()) ? View.VISIBLE : View.GONE);
        // The chosen list is returned as given.
        return colors;
    }
}
