/*
 * Gson data holder for a user's privacy flag, username and timeline media. The media sits under
 * "edge_owner_to_timeline_media" as an IGUserNodes list with paging info.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IGUserDetails {

    /**
     * A primitive boolean, so a response without "is_private" deserializes as false.
     */
    @SerializedName("is_private")
    @Expose
    private boolean is_private;
    @SerializedName("edge_owner_to_timeline_media")
    @Expose
    private IGUserNodes edge_owner_to_timeline_media;
    @SerializedName("username")
    @Expose
    private String username;

    public boolean getIs_private() {
        return is_private;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public IGUserNodes getEdge_owner_to_timeline_media() {
        return edge_owner_to_timeline_media;
    }

    public String getUsername() { return  username; }

    public void setUsername(String value) {
        this.username = value;
    }

    public void setEdge_owner_to_timeline_media(IGUserNodes edge_owner_to_timeline_media) {
        this.edge_owner_to_timeline_media = edge_owner_to_timeline_media;
    }
}
