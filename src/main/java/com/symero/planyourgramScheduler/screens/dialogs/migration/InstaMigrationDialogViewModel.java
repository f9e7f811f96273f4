/*
 * Declares the migration dialog's view model contract: live data for migration data and for error
 * strings, plus a call that requests data for one migration id.
 */
package com.symero.planyourgramScheduler.screens.dialogs.migration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.migration.InstaMigrationData;

public abstract class InstaMigrationDialogViewModel extends ViewModel {
    public abstract MutableLiveData<InstaMigrationData> getMigrationData();

    public abstract MutableLiveData<String> getErrors();

    public abstract void getMigrationData(String migrationId);
}
