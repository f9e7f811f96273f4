/*
 * Service that hands one account fetch to FetchUserPresenter: the first start command that carries
 * an intent passes its account id and action to fetchUser, and later starts return at once.
 */
package com.symero.planyourgramScheduler.services.fetchUser;

import android.content.Intent;
import android.os.IBinder;

import com.symero.planyourgramScheduler.data.source.DataSource;

import base.BaseService;
import kotlin.jvm.internal.Intrinsics;


public final class FetchUserService extends BaseService implements FetchUserContract {

    /**
     * Read only when the presenter is first built, so it has to be assigned before the first start
     * command.
     */
    public DataSource repository;

    public FetchUserPresenter presenter;
    public boolean started = false;

    @Override
    public IBinder onBind(final Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Returning null means the service cannot be bound.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (started) return START_STICKY;

        if (presenter == null) {
            presenter = new FetchUserPresenter(this, repository);
        }

        Integer accountId;
        if (intent != null) {
            // A missing extra yields 0, which is not null, so any non-null intent triggers a fetch
            // and sets started.
            accountId = intent.getIntExtra("ACCOUNT_ID", 0);
        } else {
            // A null intent, as on a sticky restart, fetches nothing and leaves started false.
            accountId = null;
        }
        if (accountId != null) {
            if (presenter != null) {
                String action = intent.getStringExtra("ACTION");
                FetchUserJobKt.fetchUser(presenter, accountId, action);
            }
            started = true;
        }
        return START_STICKY;
    }
}
