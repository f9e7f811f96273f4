package com.symero.planyourgramScheduler.screens.dialogs.migration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

/**
 * Contract used by the migration dialog: two holders it reads, plus a fetch by migration id.
 */
public abstract class InstaMigrationDialogViewModel extends ViewModel {
    public abstract q0_2 getMigrationData();

    public abstract q0_2 getErrors();

    public abstract void getMigrationData(String str);
}
