/*
 * Holds the playlist screen's state: the constructor first hands d0_2.D a new
 * YouTubePlaylistsViewModel$subscribe$1 bound to this instance, and only then assigns query and
 * playlists from t_2.c and a single q0_2 that mutableEvents and events both refer to.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.playlists;

import androidx.lifecycle.l_2;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.flow.t_2;
import kotlinx.coroutines.l0;

public final class YouTubePlaylistsViewModel extends m1_2 {

    public final t2_2 query;
    public final t2_2 playlists;
    public final q0_2 mutableEvents;
    public final q0_2 events;

    public YouTubePlaylistsViewModel() {
        d0_2.D(l_2.l(this), l0.c, null, new YouTubePlaylistsViewModel$subscribe$1(this, null), 2);
        this.query = t_2.c("");
        this.playlists = t_2.c(EmptyList.INSTANCE);
        this.mutableEvents = new q0_2();
        this.events = this.mutableEvents;
    }
}
