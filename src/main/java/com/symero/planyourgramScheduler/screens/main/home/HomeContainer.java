package com.symero.planyourgramScheduler.screens.main.home;

/**
 * Marks the fragment that holds the home grids.
 */
public interface HomeContainer {
}
