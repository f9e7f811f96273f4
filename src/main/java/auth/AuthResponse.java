/*
 * Holds eight values from an authorization result as one immutable object: text fields, an int
 * errorCode and an extras Bundle, all set once by the constructor. equals, hashCode and toString
 * walk the fields in the same order, so a field added to the class has to be added to each of them
 * to keep equal objects hashing alike.
 */
package auth;

import android.os.Bundle;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthResponse {

    public final String authCode;

    public final String state;

    public final String grantedPermissions;

    public final int errorCode;

    public final String errorMsg;

    public final Bundle extras;

    public final String authError;

    public final String authErrorDescription;

    public AuthResponse(String authCode, String state, String grantedPermissions, int errorCode, String errorMsg, Bundle extras, String authError, String authErrorDescription) {
        this.authCode = authCode;
        this.state = state;
        this.grantedPermissions = grantedPermissions;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.extras = extras;
        this.authError = authError;
        this.authErrorDescription = authErrorDescription;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once, skipping the field checks.
        if (this == obj) {
            return true;
        }
        // Rejects null and other types; the class is final, so no subclass can make this check
        // asymmetric.
        if (!(obj instanceof AuthResponse)) {
            return false;
        }
        AuthResponse e = ((AuthResponse) obj);
        // Intrinsics.areEqual counts two nulls as equal, so a missing value only matches another
        // missing value.
        if (!Intrinsics.areEqual(authCode, e.authCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, e.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(grantedPermissions, e.grantedPermissions)) {
            return false;
        }
        if (errorCode != e.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMsg, e.errorMsg)) {
            return false;
        }
        // Bundle keeps Object's equals, so responses match here only when they share the same
        // extras instance or both have none.
        if (!Intrinsics.areEqual(extras, e.extras)) {
            return false;
        }
        if (!Intrinsics.areEqual(authError, e.authError)) {
            return false;
        }
        if (!Intrinsics.areEqual(authErrorDescription, e.authErrorDescription)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into the running result, multiplying by 31 between steps, with a null field
     * in the inline checks adding 0.
     */
    @Override
    public int hashCode() {
        // authCode is null-checked here like the other nullable fields, so a response whose
        // authCode is null still hashes.
        int result = (authCode == null ? 0 : authCode.hashCode()) * 31;
        result = (result + (state == null ? 0 : state.hashCode())) * 31;
        result = i_2.f(grantedPermissions, result, 31);
        result = i_2.b(errorCode, result, 31);
        result = (result + (errorMsg == null ? 0 : errorMsg.hashCode())) * 31;
        result = (result + (extras == null ? 0 : extras.hashCode())) * 31;
        result = (result + (authError == null ? 0 : authError.hashCode())) * 31;
        return result + (authErrorDescription == null ? 0 : authErrorDescription.hashCode());
    }

    /**
     * Prints every field in declaration order, for example AuthResponse(authCode=null, state=null,
     * ..., errorCode=0, ...); extras print through the Bundle's own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuthResponse(authCode=");
        sb.append(authCode);
        sb.append(", state=");
        sb.append(state);
        sb.append(", grantedPermissions=");
        sb.append(grantedPermissions);
        sb.append(", errorCode=");
        sb.append(errorCode);
        sb.append(", errorMsg=");
        sb.append(errorMsg);
        sb.append(", extras=");
        sb.append(extras);
        sb.append(", authError=");
        sb.append(authError);
        sb.append(", authErrorDescription=");
        sb.append(authErrorDescription);
        sb.append(')');
        return sb.toString();
    }
}
