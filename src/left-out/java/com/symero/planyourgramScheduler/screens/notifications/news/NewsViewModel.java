package com.symero.planyourgramScheduler.screens.notifications.news;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

public abstract class NewsViewModel extends ViewModel {

    /**
     * @return the LiveData exposed to the view
     */
    public abstract q0_2 getLiveData();

}
