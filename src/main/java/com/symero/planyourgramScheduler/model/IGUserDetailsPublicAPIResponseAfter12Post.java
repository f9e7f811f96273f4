/*
 * Reads the same IgLoginResponseGraphQL shape under the key "data" instead of "graphql". Both
 * response forms therefore lead to the same IGUserDetails object.
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IGUserDetailsPublicAPIResponseAfter12Post {

    @SerializedName("data")
    @Expose
    private IgLoginResponseGraphQL data;

    public IgLoginResponseGraphQL getData() {
        return data;
    }

    public void setData(IgLoginResponseGraphQL data) {
        this.data = data;
    }
}
