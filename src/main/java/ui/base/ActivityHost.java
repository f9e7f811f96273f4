package ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that is, or lives in, an activity: the activity, or null once it is gone.
 */
public interface ActivityHost {
    AppCompatActivity getHostActivity();
}
