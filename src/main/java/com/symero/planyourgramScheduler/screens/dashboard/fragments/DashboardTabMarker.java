package com.symero.planyourgramScheduler.screens.dashboard.fragments;

/**
 * Empty marker type with no members to implement.
 */
public interface DashboardTabMarker
{
}
