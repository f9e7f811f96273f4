/*
 * Callback pair for a strategy-theme request that carries no callback-value map, only the Retrofit
 * response or a failure message.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.StrategyThemeResponse;

import retrofit2.Response;

public interface GetStrategyThemeListener {
    void successGetStrategyTheme(Response<StrategyThemeResponse> response);
    void failedGetStrategyTheme(String message);
}
