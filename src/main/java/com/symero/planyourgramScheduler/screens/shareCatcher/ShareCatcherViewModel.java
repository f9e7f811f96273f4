/*
 * Contract between the share screen and the object holding its state. It has twelve getters
 * exposing LiveData streams and two commands that start work and return nothing. Getters typed
 * MutableLiveData let any holder of the view model post values. Those typed LiveData are read-only
 * to callers. Because it extends ViewModel, an instance outlives configuration changes of the
 * screen that owns it.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;

import java.io.File;
import java.util.ArrayList;

public abstract class ShareCatcherViewModel extends ViewModel {
    
    public abstract LiveData getUserLive();
    
    public abstract MutableLiveData getContainersLive();
    
    public abstract LiveData getWorkspacesLive();
    
    public abstract LiveData getWorkspacesUnused();
    
    public abstract MutableLiveData getLoadingLive();
    
    public abstract MutableLiveData getErrorLive();
    
    public abstract MutableLiveData getProgressLive();
    
    public abstract LiveData getMediasLive();
    
    public abstract MutableLiveData getMediaToUploadLive();
    
    public abstract MutableLiveData getUploadProgressLive();
    
    public abstract MutableLiveData getUploadStatusLive();
    
    public abstract MutableLiveData getCreateWorkSpaceState();
    
    /**
     * page and containerType together select which media containers to load.
     */
    public abstract void loadMediaContainers(int page, ContainerType containerType);
    
    /**
     * accountType and the target container describe where the files at paths are sent.
     */
    public abstract void uploadMedias(ArrayList paths, MediaContainer container, File file, String accountType);
    
    public ShareCatcherViewModel() {
        super();
    }
}
