package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A view that lives in an activity: the activity, or null once it is detached.
 */
public interface BaseView {
    AppCompatActivity getHostActivity();
}
