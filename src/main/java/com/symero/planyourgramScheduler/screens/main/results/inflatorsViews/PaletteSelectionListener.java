package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;
import android.widget.AdapterView;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Spinner listener that swaps the palette list when the user picks a label.
 */
public final class PaletteSelectionListener implements AdapterView.OnItemSelectedListener {

    public final List baseColors;
    public final List currentColors;
    public final PaletteAdapter adapter;
    public final PaletteSelector selector;
    public final Map typeByLabel;
    public final List worstColors;

    public PaletteSelectionListener(LinkedHashMap linkedHashMap, PaletteAdapter paletteAdapter, PaletteSelector paletteSelector, List list, List list2, List list3) {
        this.typeByLabel = linkedHashMap;
        this.adapter = paletteAdapter;
        this.selector = paletteSelector;
        this.baseColors = list;
        this.worstColors = list2;
        this.currentColors = list3;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        Map map = this.typeByLabel;
        // The position is used as an index into the key set's order. The map's insertion order
        // must therefore match the spinner's item order. A missing type falls back to
        // BEST_PERFORMING.
        PalettesInflater$SelectionType selectionType = (PalettesInflater$SelectionType) map.get(CollectionsKt.toList(map.keySet()).get(i));
        if (selectionType == null) {
            selectionType = PalettesInflater$SelectionType.BEST_PERFORMING;
        }
        this.adapter.setItems(this.selector.selectColors(this.baseColors, this.worstColors, this.currentColors, selectionType));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
