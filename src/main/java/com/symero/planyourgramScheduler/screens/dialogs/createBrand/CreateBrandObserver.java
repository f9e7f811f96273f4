/*
 * A one-shot observer that fills the create-brand dialog from the first non-null String a LiveData
 * emits, then detaches. mode chooses the behaviour. Mode 0 always sets the name field and, during
 * onboarding, also sets a title formatted with that name. Any other mode changes the title and
 * name only during onboarding, and uses a fixed title. The consumed flag and removeObservers
 * together keep a value from being applied twice.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.R;

public final class CreateBrandObserver implements Observer {
    /**
     * 0 selects the formatted-title branch; every other value takes the default branch.
     */
    public final int mode;
    public final LiveData liveData;
    public final LifecycleOwner owner;
    public final CreateBrandDialog dialog;
    /**
     * Set before the observers are removed, so a later value reaching this instance is ignored.
     */
    public boolean consumed;
    /**
     * liveData must be the object this observer is attached to, and owner its lifecycle owner,
     * because onChanged detaches using that pair.
     */
    public CreateBrandObserver(MutableLiveData liveData, LifecycleOwner owner, CreateBrandDialog dialog, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object response) {
        CreateBrandDialog localCreateBrandDialog = this.dialog;
        LifecycleOwner localOwner = this.owner;
        LiveData localLd = this.liveData;
        switch (this.mode) {
            case 0:
                // Handles only the first non-null value, then stops observing
                if (response != null && !this.consumed) {
                    this.consumed = true;
                    // removeObservers(owner) detaches every observer this owner has on the
                    // LiveData, not only this one.
                    localLd.removeObservers(localOwner);
                    // A value that is not a String would fail this cast.
                    String notEmptyTitle = (String) response;
                    if (localCreateBrandDialog.getStateType() == StateType.ONBOARDING) {
                        // With the value "Acme", the title becomes brand_confirm_settings_title
                        // formatted with Acme.
                        localCreateBrandDialog.getBinding().tvTitle.setText(
                                localCreateBrandDialog.getString(R.string.brand_confirm_settings_title, notEmptyTitle));
                    }
                    localCreateBrandDialog.getBinding().etBrandName.setText(notEmptyTitle);
                }
                return;
            // Outside onboarding, this branch still consumes the value and stops observing, but
            // leaves the dialog unchanged.
            default:
                if (response != null && !this.consumed) {
                    this.consumed = true;
                    localLd.removeObservers(localOwner);
                    String notEmptyTitle = (String) response;
                    if (localCreateBrandDialog.getStateType() == StateType.ONBOARDING) {
                        localCreateBrandDialog.getBinding().tvTitle.setText(R.string.brand_confirm_brand_settings_title);
                        localCreateBrandDialog.getBinding().etBrandName.setText(notEmptyTitle);
                    }
                }
                return;
        }
    }
}
