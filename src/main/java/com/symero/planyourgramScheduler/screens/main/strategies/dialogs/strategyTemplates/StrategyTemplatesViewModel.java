/*
 * Defines the state for the strategy template screen. It exposes live streams for industries,
 * progress, success and errors, plus an action that creates strategies from an industry.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Industry;

public abstract class StrategyTemplatesViewModel extends ViewModel {
    public abstract LiveData getIndustriesLive();

    public abstract MutableLiveData getSuccessLive();

    public abstract MutableLiveData getErrorLive();

    public abstract MutableLiveData getProgressLive();

    /**
     * Returns nothing, so callers learn the outcome by observing the streams above.
     */
    public abstract void createStrategies(Industry industry, int campaignId, ContainerType containerType);
}
