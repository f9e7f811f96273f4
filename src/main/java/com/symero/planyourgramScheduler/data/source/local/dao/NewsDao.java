/*
 * Declares News storage operations: live and one-time reads of all news, bulk insert and update,
 * and deletion of everything or by id.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.notifications.News;

import java.util.List;

public interface NewsDao {

    LiveData<List<News>> getNewsLive();

    List<News> getNews();

    void insertNews(List<News> news);

    void update(List<News> news);

    void deleteAll();

    void deleteById(int newsId);
}
