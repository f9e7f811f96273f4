/*
 * FormMessage that carries an Android string resource id. equals and hashCode depend only on
 * resId, so two separately built messages for the same resource compare equal. For example, new
 * IntResMessage(r).equals(new IntResMessage(r)) is true. This lets code compare a posted value
 * with an expected one.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail;

public final class IntResMessage extends FormMessage {
    public final int resId;
    
    public IntResMessage(int resId) {
        super();
        this.resId = resId;
    }
    
    @Override
    public String toString() {
        return "IntRes(stringRes=" + this.resId + ')';
    }
    
    @Override
    public boolean equals(Object other) {
        if(this == other)
            return true;
        if(!(other instanceof IntResMessage))
            return false;
        IntResMessage intResMessage = (IntResMessage) other;
        if(this.resId != intResMessage.resId)
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(this.resId);
    }
}
