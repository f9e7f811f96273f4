/*
 * Callback pair for the IGUserDetailsPublicAPIResponseAfter12Post request; unlike the void
 * callbacks, both methods return a String to whoever dispatches the result.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.IGUserDetailsPublicAPIResponseAfter12Post;

import retrofit2.Response;

public interface IGUserDetailsPublicAPIResponseAfter12PostsListener {
    String successIGUserDetailsPublicAPIResponseAfter12Posts(Response<IGUserDetailsPublicAPIResponseAfter12Post> response);
    String failedIGUserDetailsPublicAPIResponseAfter12Posts(String message);
}
