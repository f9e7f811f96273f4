/*
 * Unwraps a JSON object whose data key holds one user, which Gson parses into a UserDetails
 * through that class's annotated fields.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsResponse {

    @SerializedName("data")
    @Expose
    private UserDetails data;



    public UserDetails getData() {
        return data;
    }

    public void setData(UserDetails data) {
        this.data = data;
    }
}
