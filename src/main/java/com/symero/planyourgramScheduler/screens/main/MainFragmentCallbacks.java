/*
 * Declares no methods; implementing it only tags a type with this interface.
 */
package com.symero.planyourgramScheduler.screens.main;

public interface MainFragmentCallbacks {
}
