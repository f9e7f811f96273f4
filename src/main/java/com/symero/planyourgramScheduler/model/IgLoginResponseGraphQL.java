package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the "user" object and is shared by both response shapes.
 */
public class IgLoginResponseGraphQL {
    @SerializedName("user")
    @Expose
    private IGUserDetails user;

    public IGUserDetails getUser() {
        return user;
    }

    public void setUser(IGUserDetails user) {
        this.user = user;
    }
}
