/*
 * Holds the upgrade dialog's state: a business-id holder, a Boolean LiveData, an event stream of
 * Unit and a String LiveData. Each field ending in Public refers to the same object as its twin
 * without the suffix, so values posted to one are seen through the other.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public final class UpgradeDialogViewModel extends ViewModel {
    /**
     * Starts with a null id. Because this field is not final, it can be replaced by a new holder.
     */
    public UpgradeBusinessIdHolder businessIdData = new UpgradeBusinessIdHolder(null);
    public final DataSource dataSource;
    public final MutableLiveData<Boolean> data = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataPublic = this.data;
    public final SingleLiveEvent<kotlin.Unit> events = new SingleLiveEvent<>();
    public final SingleLiveEvent<kotlin.Unit> eventsPublic = this.events;
    public final MutableLiveData<String> state = new MutableLiveData<>();
    public final MutableLiveData<String> statePublic = this.state;

    public UpgradeDialogViewModel(DataSource repository) {
        this.dataSource = repository;
    }
}
