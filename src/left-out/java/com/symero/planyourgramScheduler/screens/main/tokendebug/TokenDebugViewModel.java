/*
 * Holds a DataSource and one q0_2 instance that the constructor exposes under two fields.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;

public final class TokenDebugViewModel extends m1_2 {

    public final DataSource repository;

    public final q0_2 mutableResult;

    public final q0_2 result;

    public TokenDebugViewModel(DataSource repository) {
        this.repository = repository;
        // Both mutableResult and result refer to this same object, so anything done through one is
        // seen through the other.
        q0_2 liveData = new q0_2();
        this.mutableResult = liveData;
        this.result = liveData;
    }
}
