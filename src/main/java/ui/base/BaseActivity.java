package ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The bug-report SDK's base activity: its layout, then its toolbar. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    public abstract void setupToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupToolbar();
    }
}
