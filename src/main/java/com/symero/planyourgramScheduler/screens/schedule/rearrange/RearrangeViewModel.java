/*
 * Declares the contract between the rearrange screen and its view model. saveSequence starts
 * saving an ordering of ints for a container type, and the screen reads outcomes from two LiveData
 * getters.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class RearrangeViewModel extends ViewModel {
    public abstract MutableLiveData<String> getSaveResultLiveData();

    public abstract MutableLiveData<Boolean> getSequenceLiveData();

    public abstract void saveSequence(int[] sequence, ContainerType containerType);
}
