/*
 * Singleton FormMessage that means no error; use the one INSTANCE, since equality is by identity.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail;

public final class EmptyMessage extends FormMessage {
    public static final EmptyMessage INSTANCE = new EmptyMessage();
    
}
