package app.injection;

import androidx.room.e0_2;

public interface HasAndroidInjector {
    /**
     * Returns this object's injector. InjectingApplication builds it on the first call.
     */
    e0_2 androidInjector();
}
