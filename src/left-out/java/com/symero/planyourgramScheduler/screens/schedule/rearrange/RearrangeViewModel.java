package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;

/**
 * Exposes the current sequence and the save result as LiveData and takes a new order to save.
 */
public abstract class RearrangeViewModel extends ViewModel {
    public abstract q0_2 getSaveResultLiveData();

    public abstract q0_2 getSequenceLiveData();

    public abstract void saveSequence(int[] sequence, ContainerType containerType);
}
