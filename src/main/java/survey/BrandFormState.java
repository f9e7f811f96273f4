package survey;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows a survey's screen in place of what its activity shows, with the given enter and exit animations (0 for
 * none).
 */
public final class BrandFormState {
    private BrandFormState() {
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int enterAnimation, int exitAnimation) {
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }
}
