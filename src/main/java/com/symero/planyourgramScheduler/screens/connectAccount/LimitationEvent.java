/*
 * Empty base type shared by the connect-account limitation events, such as ExtraBrands and
 * ShowAddNewBrand.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

public abstract class LimitationEvent {
}
