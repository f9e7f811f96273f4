/*
 * Drives two onboarding view models, each built on a DataSource proxy that answers every call with
 * null. The brand test sets a name, asks for it to be saved and idles the main looper, then reads
 * the validation result and the navigation event. The role test selects one title resource and
 * checks the six-item list and the selected role.
 */
package com.symero.planyourgramScheduler.screens.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.onboarding.model.NotificationItem;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandViewModelImpl;
import com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleViewModelImpl;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding's rules: a brand name must be given and at most 30 characters; one role is selected at a time. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingRulesTest {

    /**
     * The proxy answers every DataSource call with null.
     */
    private static DataSource none() {
        return (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(), new Class<?>[] {DataSource.class}, (p, m, a) -> null);
    }

    /**
     * The name is set before setBrandName is called. Idling the main looper then lets posted
     * LiveData values arrive before the caller reads them.
     */
    private static OnboardingPersonalBrandViewModelImpl named(String name) {
        OnboardingPersonalBrandViewModelImpl viewModel = new OnboardingPersonalBrandViewModelImpl(none());
        viewModel.setNameValid(name);
        viewModel.setBrandName();
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel;
    }

    @Test
    public void aBrandNameMustBeGivenAndAtMostThirtyCharacters() {
        // An empty name yields fill_in_this_field.
        assertEquals((Integer) R.string.fill_in_this_field, named("").getValidationResult().getValue().nameErrorRes);
        // This name has 31 characters, one over the limit, while the valid name below has exactly
        // 30.
        assertEquals((Integer) R.string.brand_name_limit, named("A brand name of thirty-one char").getValidationResult().getValue().nameErrorRes);
        OnboardingPersonalBrandViewModelImpl valid = named("A brand name of thirty chars..");
        // A valid name leaves the validation result null and emits Unit on navigateNext.
        assertNull(valid.getValidationResult().getValue());
        assertEquals(kotlin.Unit.INSTANCE, valid.getNavigateNext().getValue());
    }

    @Test
    public void choosingARoleSelectsItAlone() {
        OnboardingRoleViewModelImpl viewModel = new OnboardingRoleViewModelImpl(none());
        // Roles are identified by their title string resource.
        viewModel.selectRole(R.string.onboarding_role_item_title_3);
        List<NotificationItem> items = viewModel.getRoleItems().getValue();
        assertEquals(6, items.size());
        for (NotificationItem item : items) {
            // Only the chosen item is selected, and the other five are not.
            assertEquals(item.id == R.string.onboarding_role_item_title_3, item.selected);
        }
        assertEquals((Integer) R.string.onboarding_role_item_title_3, viewModel.getSelectedRole().getValue());
    }
}
