/*
 * Spinner listener that maps the picked position to a selection type, has the selector choose one
 * of three color lists for it, and hands that list to the palette adapter.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;
import android.widget.AdapterView;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaletteSelectionListener implements AdapterView.OnItemSelectedListener {

    public final List baseColors;
    public final List currentColors;
    public final PaletteAdapter adapter;
    public final PaletteSelector selector;
    public final Map typeByLabel;
    public final List worstColors;

    public PaletteSelectionListener(LinkedHashMap typeByLabel, PaletteAdapter adapter, PaletteSelector selector, List baseColors, List worstColors, List currentColors) {
        this.typeByLabel = typeByLabel;
        this.adapter = adapter;
        this.selector = selector;
        this.baseColors = baseColors;
        this.worstColors = worstColors;
        this.currentColors = currentColors;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Map map = this.typeByLabel;
        // position indexes the keys of typeByLabel in iteration order, so the spinner's entries
        // must be listed in that same order; position 2 takes the third key.
        PalettesInflater$SelectionType selectionType = (PalettesInflater$SelectionType) map.get(CollectionsKt.toList(map.keySet()).get(position));
        // get returns null only when a key maps to null, and BEST_PERFORMING is used in that case.
        if (selectionType == null) {
            selectionType = PalettesInflater$SelectionType.BEST_PERFORMING;
        }
        this.adapter.setItems(this.selector.selectColors(this.baseColors, this.worstColors, this.currentColors, selectionType));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
