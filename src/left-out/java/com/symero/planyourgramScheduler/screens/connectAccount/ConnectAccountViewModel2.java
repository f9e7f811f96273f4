/*
 * Abstract base that holds the currently selected business id, which may be null because it is
 * boxed, and an account name for subclasses to read and set.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import androidx.lifecycle.m1_2;

public abstract class ConnectAccountViewModel2 extends m1_2 {

    public Integer selectedBusinessId;

    public String accountName;
}
