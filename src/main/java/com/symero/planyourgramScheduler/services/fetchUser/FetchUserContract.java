/*
 * Empty interface that FetchUserService implements and passes into FetchUserPresenter.
 */
package com.symero.planyourgramScheduler.services.fetchUser;

public interface FetchUserContract {
}
