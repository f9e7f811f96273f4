/*
 * Callback for saving a strategy theme: success gets the Retrofit response, failure a message, and
 * neither takes a map.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.SaveStrategyThemeResponse;

import retrofit2.Response;

public interface SaveStrategyThemeListener {
    void  successSaveStrategyTheme(Response<SaveStrategyThemeResponse> response);

    void failedSaveStrategyTheme(String message);
}
