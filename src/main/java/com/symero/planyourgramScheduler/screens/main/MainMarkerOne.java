/*
 * Declares an empty interface that has no members or supertypes.
 */
package com.symero.planyourgramScheduler.screens.main;

public interface MainMarkerOne {}
