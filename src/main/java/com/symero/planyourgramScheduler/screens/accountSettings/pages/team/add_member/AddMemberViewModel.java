/*
 * Declares what an add-member screen talks to: the screen pushes role and brand selections and the
 * name and email to submit, and observes form state, per-field errors, toasts, one-shot navigation
 * and a title. Brand choices arrive as RensaLixItem lists, while getBrands hands back integer ids.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixItem;

import java.util.List;

import kotlin.Unit;

public abstract class AddMemberViewModel extends ViewModel {
    public abstract LiveData<String> getFormState();

    public abstract void onRoleSelected(String role);

    public abstract void addMember(int workspaceId, String name, String email);

    public abstract MutableLiveData<String> getNameError();

    public abstract MutableLiveData<String> getEmailError();

    /**
     * Unit carries no data, so only the firing of the event matters to an observer.
     */
    public abstract SingleLiveEvent<Unit> getNavigationEvents();

    public abstract List<Integer> getBrands();

    public abstract void onBrandsSelected(List<RensaLixItem> brands);

    public abstract LiveData<Boolean> getToastMessages();

    public abstract String getTitle();

    public abstract LiveData<FieldErrors> getEvents();
}
