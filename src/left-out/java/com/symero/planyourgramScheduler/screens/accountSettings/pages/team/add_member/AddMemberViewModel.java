package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.List;

/**
 * Contract for the add-member screen; the implementation is not part of this class, so only the
 * declared shapes are fixed here.
 */
public abstract class AddMemberViewModel extends ViewModel {
    public abstract LiveData formState();

    public abstract void selectRole(String role);

    public abstract void addMember(int workspaceId, String name, String email);

    public abstract MutableLiveData name();

    public abstract MutableLiveData email();

    /**
     * Events go through a SingleLiveEvent, unlike the LiveData streams beside it.
     */
    public abstract SingleLiveEvent events();

    public abstract List brands();

    public abstract void selectBrands(List brandIds);

    public abstract LiveData toastMessages();

    public abstract String title();

    public abstract LiveData fieldErrors();
}
