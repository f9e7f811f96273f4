/*
 * One-shot observer that starts step four of the main tooltip sequence the first time its event
 * emits a non-null value. Before launching, it marks itself consumed and detaches from the event,
 * so the step runs once per instance. The step runs as a coroutine in the activity's lifecycle
 * scope, using the tooltip view captured at construction.
 */
package com.symero.planyourgramScheduler.screens.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;
import com.symero.planyourgramScheduler.widgets.MainTooltipView;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TooltipSequenceObserver implements Observer {
    public final MainActivity activity;
    public boolean consumed;
    public final LiveData owner;
    public final MainTooltipView tooltipView;
    public final LifecycleOwner observer;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object event) {
        if (event != null) {
            LiveData liveData = this.owner;
            if (!this.consumed) {
                this.consumed = true;
                // Removes every observer the lifecycle owner holds on the event, not only this
                // one.
                liveData.removeObservers(this.observer);
                Unit unit = (Unit) event;
                MainActivity mainActivity = this.activity;
                MainTooltipView tooltip = this.tooltipView;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> TooltipStepFourJobKt.showStepFour(mainActivity, tooltip, continuation));
            }
        }
    }

    /**
     * The lifecycle owner and the acting activity are separate parameters, though both are typed
     * MainActivity.
     */
    public TooltipSequenceObserver(SingleLiveEvent singleLiveEvent, MainActivity lifecycleOwner, MainActivity mainActivity, MainTooltipView mainTooltipView) {
        this.owner = singleLiveEvent;
        this.observer = lifecycleOwner;
        this.activity = mainActivity;
        this.tooltipView = mainTooltipView;
    }
}
