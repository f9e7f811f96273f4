/*
 * Empty abstract base that adds nothing to the platform Activity.
 */
package app.ui.activity;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
