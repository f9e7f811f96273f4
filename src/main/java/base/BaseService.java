package base;

import android.app.Service;

import dagger.android.AndroidInjection;

/**
 * Base of services whose fields the application's injector fills in onCreate.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
