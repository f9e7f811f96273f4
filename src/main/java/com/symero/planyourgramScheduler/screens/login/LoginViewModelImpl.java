/*
 * Implements the sign-in view model: most actions check input with validateInput, then start a
 * coroutine job in viewModelScope, with GlobalScope used for log-out. Results reach the screen
 * through the MutableLiveData fields. Every update uses postValue, so it can be called from IO or
 * main threads, and observers get the latest value later on the main thread. Account supplies the
 * saved email and password at construction and later receives credentials, token and flags.
 * handleLoginResult turns a RequestResult into those writes plus loginResult and errorMessage
 * posts. Facebook sign-in goes through a Graph request whose callback starts the follow-up job.
 */
package com.symero.planyourgramScheduler.screens.login;

import android.os.Bundle;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.survey.SurveyUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountViewModel;
import com.google.gson.Gson;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.BaseDataModel;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

// held back until ErrorBodyHandler and the error-body model are in the build
import kotlin.jvm.internal.Intrinsics;
/*
import unnamed.ErrorBodyHandler;
*/

public final class LoginViewModelImpl
        extends LoginViewModel {

    public final DataSource dataSource;
    public final Account account;
    /**
     * A name must consist entirely of letters, combining marks, digits, spaces, apostrophes,
     * commas, periods, hyphens, @ and !. For example, "ab-c d." matches, while "ab#c" fails on
     * "#".
     */
    public static final Pattern NAME_PATTERN = Pattern
            .compile("^^[\\p{L}\\p{M}\\p{N} '',.\\-@!]+$");

    public final MutableLiveData<Boolean> loginResult;
    public final MutableLiveData<String> email;
    public final MutableLiveData<String> password;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Integer> validationError;
    public final MutableLiveData<LoginActivity.EnterType> enterType;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> signUpResult;
    public final MutableLiveData<User> recoverResult;
    /**
     * Starts false and is read here only through isSignedIn.
     */
    public boolean signedIn;

    public LoginViewModelImpl(DataSource repository, Account account) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.loginResult = new MutableLiveData<>();
        this.email = new MutableLiveData<>();
        this.password = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.validationError = new MutableLiveData<>();
        this.enterType = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.signUpResult = new MutableLiveData<>();
        this.recoverResult = new MutableLiveData<>();
        this.dataSource = repository;
        this.account = account;
        // Null saved values become "" so the fields start empty instead of null. Being posts, they
        // arrive on the main thread after the constructor returns.
        String accountEmail = account.getEmail();
        if (accountEmail == null) {
            accountEmail = "";
        }

        this.email.postValue(accountEmail);
        String accountPassword = account.getPassword();
        if (accountPassword == null) {
            accountPassword = "";
        }

        this.password.postValue(accountPassword);
    }

    /**
     * A null argument skips its checks, so callers pass null to ignore a field. The first failure
     * posts its message and returns false.
     */
    public final boolean validateInput(String email, String password, String name) {
        int errorResId;
        // The blank check must come before the pattern, since the pattern allows spaces and would
        // accept "   " as a name.
        if (name != null && StringsKt.trim(name).toString().length() == 0) {
            errorResId = R.string.login_activity_validation_error_empty_name;
            this.validationError.postValue(errorResId);
            return false;
        }

        if (name != null &&!NAME_PATTERN.matcher(name).matches()) {
            errorResId = R.string.login_activity_validation_invalid_name;
            this.validationError.postValue(errorResId);
            return false;
        }

        // Email checks run blank, then format, then length, so "   " reports empty and "a@b"
        // reports a format error.
        if (email != null && StringsKt.trim(email).toString().length() == 0) {
            errorResId = R.string.login_activity_validation_error_empty_email;
            this.validationError.postValue(errorResId);
            return false;
        }

        if (email != null && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorResId = R.string.login_activity_validation_error_email;
            this.validationError.postValue(errorResId);
            return false;
        }

        if (email != null && email.length() < 6) {
            errorResId = R.string.login_activity_validation_error_email_short;
            this.validationError.postValue(errorResId);
            return false;
        }

        // A password of only spaces counts as empty; otherwise spaces are kept and count toward
        // the minimum length below.
        if (password != null && StringsKt.trim(password).toString().length() == 0) {
            errorResId = R.string.login_activity_validation_error_password;
            this.validationError.postValue(errorResId);
            return false;
        }

        // A null password skips this check; e.g. seven characters fail and eight pass.
        Integer length = password != null ? password.length() : null;
        if (password != null && SurveyUtils.intOrZero(length) < 8) {
            errorResId = R.string.login_activity_validation_error_length_password;
            this.validationError.postValue(errorResId);
            return false;
        }

        return true;
    }

    /**
     * Login and password are stored only when both are non-blank, and before the result is
     * examined, so this happens whether the request failed or succeeded. Failure and success are
     * checked separately rather than as alternatives, and isNew is recorded only on success.
     */
    public final void handleLoginResult(RequestResult result, String login, String password, boolean isNew) {
        LoginViewModelImpl viewModel = this;
        Account account = viewModel.account;
        if (!(login == null || StringsKt.isBlank(login)) && !(password == null || StringsKt.isBlank(password))) {
            account.saveLoginData(login, password);
        }

        RequestResult.Failure failure = result.getFailure();
        MutableLiveData<Boolean> loginResultData = viewModel.loginResult;
        MutableLiveData<String> errorData = viewModel.errorMessage;
        if (failure != null) {
            try {
                // held back until ErrorBodyHandler and the error-body model are in the build
                /*
                ErrorBodyHandler.handle((new Gson()).fromJson(failure.getErrorBodyString(),
                        LoginHelpers.class));
                */
                // Always continues in the catch block below.
                throw null;
            } catch (Exception e) {
                errorData.postValue(failure.getMessage());
                loginResultData.postValue(Boolean.FALSE);
            }
        }

        BaseDataModel success = (BaseDataModel) result.getSuccess();
        if (success != null) {
            account.setIsNew(isNew);
            // Defaults to "" so account always gets a token, even when the data holds no user or
            // the user has no access token.
            String accessToken = "";
            User user = (User) success.getData();
            if (user != null) {
                String userToken = user.getAccessToken();
                if (userToken != null) {
                    accessToken = userToken;
                }
            }

            account.setToken(accessToken);
            // areEqual makes a null success flag count as false. TRUE posts true; FALSE posts
            // false plus the message ("" when null); null posts false with no message.
            loginResultData.postValue(Intrinsics.areEqual(success.getSuccess(),
                    Boolean.TRUE));
            if (Intrinsics.areEqual(success.getSuccess(),
                    Boolean.FALSE)) {
                String message = success.getMessage();
                if (message == null) {
                    message = "";
                }

                errorData.postValue(message);
            }
        }
    }

    /**
     * Runs on the IO dispatcher in viewModelScope, so the job is cancelled if the view model is
     * cleared first.
     */
    public final void saveSignInType(SignedType type) {
        LoginViewModelImpl viewModel = this;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new LoginViewModelImpl$saveSignInType$1(viewModel, type, null));
    }

    public final void setOfferAvailableTimestamp() {
        LoginViewModelImpl viewModel = this;
        long currentTime = System.currentTimeMillis();
        // One day from now: with a current time of 1,000 ms the stored value is 1,000 + 86,400,000
        // = 86,401,000.
        long offerAvailableTimestamp = TimeUnit.DAYS.toMillis(1L) + currentTime;
        viewModel.account.setBFOfferAvailableTimestamp(offerAvailableTimestamp);
    }

    @Override
    public void setEnterType(LoginActivity.EnterType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Posting lets callers be off the main thread; the dialog in LoginObserver uses this to
        // return to sign-in.
        this.enterType.postValue(type);
    }

    @Override
    public void changeUserPassword(String oldPassword,
                                   String newPassword, String login) {
        // Checks login by the email rules and the old password by the empty and length rules; the
        // new password is not checked. Loading is posted true only when validation passes, just
        // before the job starts.
        if (this.validateInput(login,
                oldPassword,
                null)) {
            this.loading.postValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    Dispatchers.getIO(),
                    CoroutineStart.DEFAULT,
                    new LoginViewModelImpl$changeUserPassword$1(this, oldPassword, newPassword, login, null));
        }

    }
    @Override
    public MutableLiveData getLoginResult() {
        return this.loginResult;
    }
    @Override
    public MutableLiveData getEmail() {
        return this.email;
    }
    @Override
    public MutableLiveData getValidationError() {
        return this.validationError;
    }
    @Override
    public MutableLiveData getErrorMessage() {
        return this.errorMessage;
    }
    @Override
    public MutableLiveData getPassword() {
        return this.password;
    }
    @Override
    public MutableLiveData getLoading() {
        return this.loading;
    }
    @Override
    public boolean isSignedIn() {
        return this.signedIn;
    }
    @Override
    public MutableLiveData getSignUpResult() {
        return this.signUpResult;
    }
    @Override
    public MutableLiveData getEnterType() {
        return this.enterType;
    }
    @Override
    public MutableLiveData getRecoverResult() {
        return this.recoverResult;
    }

    @Override
    public void logOut() {
        // GlobalScope is not tied to the view model, so log-out keeps running after the view model
        // is cleared.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new LoginViewModelImpl$logOut$1(this, null));
    }

    @Override
    public void login(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Name checks are skipped. The job starts on the Main dispatcher, unlike the IO launches
        // elsewhere, and loading is not posted here.
        if (this
                .validateInput(email, password, (String) null)) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new LoginViewModelImpl$login$1(this, email, password, null));
        }
    }

    @Override
    public void loginWithFacebook(AccessToken accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        FacebookMeCallback callback = new FacebookMeCallback(this, accessToken);
        // The callback's onCompleted is bound as the request callback, so one object handles both
        // the normal reply and the connection failure below.
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, callback::onCompleted);
        Bundle parametersForRequest = new Bundle();
        parametersForRequest.putString("fields", "id, name");
        graphRequest.setParameters(parametersForRequest);
        // The Graph API's address goes through ServerSetting.url, as BusinessAccountViewModel's request does.
        try {
            GraphRequest.executeConnectionAsync((java.net.HttpURLConnection) BusinessAccountViewModel.graphUrl("me",
                    parametersForRequest, accessToken).openConnection(), new com.facebook.GraphRequestBatch(graphRequest));
        } catch (java.io.IOException e) {
            // Both arguments are null here, so the callback finds no response error, posts nothing
            // and starts no job.
            callback.onCompleted(null, null);
        }
    }

    @Override
    public void loginWithGoogle(GoogleAccountData googleAccount) {
        // Starts the IO job straight away with googleAccount as given; no validation runs here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new LoginViewModelImpl$loginWithGoogle$1(this, googleAccount, null));
    }

    @Override
    public void loginWithLinktree(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is only null-checked before the IO job starts; its content is not validated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new LoginViewModelImpl$loginWithLinktree$1(this, token, null));
    }

    @Override
    public void sendRecoverLink(String email) {
        // Only the email is validated; password and name are skipped.
        if (this.validateInput(email, (String) null, (String) null)) {
            // When validation fails, only a validationError is posted and no job starts.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(),
                    CoroutineStart.DEFAULT, new LoginViewModelImpl$sendRecoverLink$1(this, email, null));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    @Override
    public void signUp(String email, String password,
                       String name) {
        // All three fields are validated, name first; as with login, the job starts on the Main
        // dispatcher.
        if (this.validateInput(email, password,
                name)) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new LoginViewModelImpl$signUp$1(this, email, password, name, null));
        }
    }
}
