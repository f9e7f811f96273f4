package com.symero.planyourgramScheduler.views.Fragments;

/** The palette of a competitor's category: the same view on the other account's posts. */
public class SpyPaletteViewFragment extends PalleteViewFragment {
}
