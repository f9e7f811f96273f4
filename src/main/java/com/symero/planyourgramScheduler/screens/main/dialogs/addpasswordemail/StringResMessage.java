/*
 * FormMessage that carries the message text as a string. Equality compares stringRes with
 * Objects.equals, so two instances with equal text are equal, and null text equals null text.
 * hashCode calls stringRes.hashCode() directly, however, so hashing requires non-null text.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail;

import java.util.Objects;

public final class StringResMessage extends FormMessage {
    public final String stringRes;
    
    public StringResMessage(String stringRes) {
        super();
        this.stringRes = stringRes;
    }
    
    @Override
    public String toString() {
        return "StringRes(stringRes=" + this.stringRes + ')';
    }
    
    @Override
    public boolean equals(Object other) {
        if(this == other)
            return true;
        if(!(other instanceof StringResMessage))
            return false;
        StringResMessage stringResMessage = (StringResMessage) other;
        if(!Objects.equals(this.stringRes, stringResMessage.stringRes))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.stringRes.hashCode();
    }
}
