/*
 * Abstract ViewModel contract for the calendar screen. It exposes read-only LiveData getters for
 * best posting times, follower activity, scheduled containers, loading, error text and the active
 * account. It also declares three load methods, each taking a ContainerType, two of which also
 * take an account index.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost;
import com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;

import java.util.List;

public abstract class CalendarFragmentViewModel extends ViewModel {
    public abstract LiveData<BestTimeToPost> getBestTimeToPost();

    public abstract LiveData<String> getErrorMessage();

    public abstract LiveData<FollowersMostOnline> getFollowersMostOnline();

    public abstract LiveData<Boolean> getLoading();

    public abstract LiveData<List<MediaContainer>> getScheduledContainers();

    /**
     * Unlike the other getters, this one has no matching load method in this class.
     */
    public abstract LiveData<UserAccount> getActiveUserAccount();

    public abstract void loadBestTimeToPost(int accountIndex, ContainerType containerType);

    public abstract void loadFollowersMostOnline(int accountIndex, ContainerType containerType);

    public abstract void loadScheduledContainers(ContainerType containerType);
}
