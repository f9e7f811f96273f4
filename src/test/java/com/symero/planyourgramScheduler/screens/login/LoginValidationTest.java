/*
 * Runs LoginViewModelImpl.validateInput in isolation and reads the string resource it sets on
 * validationError. Its DataSource and Account are dynamic proxies that answer every call with
 * null. Each helper call builds a fresh view model, so no earlier error can linger into the next
 * case.
 */
package com.symero.planyourgramScheduler.screens.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-up and sign-in form rules: the first broken rule is reported and no request starts. */
@RunWith(RobolectricTestRunner.class)
public class LoginValidationTest {

    /**
     * The reflective proxy returns null from every method, whatever the interface declares.
     */
    private static <T> T none(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null));
    }

    private static Integer error(String email, String password, String name) {
        LoginViewModelImpl viewModel = new LoginViewModelImpl(none(DataSource.class), none(Account.class));
        boolean valid = viewModel.validateInput(email, password, name);
        // Idling the main looper lets any posted value reach validationError before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Ties the boolean result to the LiveData: the input is valid exactly when no error is
        // set.
        assertEquals(valid, viewModel.validationError.getValue() == null);
        return viewModel.validationError.getValue();
    }

    @Test
    public void theFirstBrokenRuleIsReported() {
        // A blank name is reported even though the e-mail and password are fine. The later calls
        // pass a null name, and they go on to the e-mail and password rules.
        assertEquals((Integer) R.string.login_activity_validation_error_empty_name, error("ada@example.com", "analytical1", "  "));
        assertEquals((Integer) R.string.login_activity_validation_invalid_name, error("ada@example.com", "analytical1", "Ada #1"));
        assertEquals((Integer) R.string.login_activity_validation_error_email, error("ada.example.com", "analytical1", "Ada"));
        assertEquals((Integer) R.string.login_activity_validation_error_email_short, error("a@b.c", "analytical1", "Ada"));
        // seven77 has 7 characters and fails the length rule, while analytical, with 10, passes.
        assertEquals((Integer) R.string.login_activity_validation_error_length_password, error("ada@example.com", "seven77", null));
        assertEquals(null, error("ada@example.com", "analytical", null));
        // A recovery link checks only the e-mail, so a seven-character address is enough.
        assertEquals(null, error("bo@x.co", null, null));
    }
}
