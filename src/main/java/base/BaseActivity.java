package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.injection.HasAndroidInjector;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

/**
 * Base of activities whose fields the application's injector fills in onCreate, before the
 * first view model is read.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector androidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public DispatchingAndroidInjector androidInjector() {
        return androidInjector;
    }
}
