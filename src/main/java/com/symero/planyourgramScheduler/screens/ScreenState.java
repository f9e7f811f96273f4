/*
 * Fragment base whose subclasses report readiness through isReady.
 */
package com.symero.planyourgramScheduler.screens;

import base.ScreenFragment;

public abstract class ScreenState extends ScreenFragment {

    public abstract boolean isReady();

}
