/*
 * Callback interface with a single no-argument method, refrsHashAdapter, for implementers to act
 * on.
 */
package com.symero.planyourgramScheduler.dataHolder;

public interface RefreshAdapter {
	public void refrsHashAdapter();
}
