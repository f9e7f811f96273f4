/*
 * Abstract view model whose only contract is a mutable LiveData holding the news item list for the
 * view.
 */
package com.symero.planyourgramScheduler.screens.notifications.news;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.news.NewsItem;
import java.util.List;

public abstract class NewsViewModel extends ViewModel {

    /**
     * @return the LiveData exposed to the view
     */
    public abstract MutableLiveData<List<NewsItem>> getLiveData();

}
