/*
 * Gson wrapper that reaches the user details through the top-level key "graphql".
 */
package com.symero.planyourgramScheduler.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IGUserDetailsPublicAPIResponse {

    @SerializedName("graphql")
    @Expose
    private IgLoginResponseGraphQL graphql;

    public IgLoginResponseGraphQL getGraphql() {
        return graphql;
    }

    public void setGraphql(IgLoginResponseGraphQL graphql) {
        this.graphql = graphql;
    }
}
