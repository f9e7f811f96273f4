/*
 * Turns an object into a string key chosen by kind: kind 0 gives a read receipt's chat number as
 * text, and any other kind gives the fixed key attrs.
 */
package app.mapping;

import androidx.work.z_2;

import app.chat2.ChatReadReceipt;

import com.instabug.library.model.UserAttributes;

public final class StringValueMapper extends z_2 {
    public final int kind;

    public StringValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final String k(Object source) {
        switch (kind) {
            case 0:
                ChatReadReceipt readReceipt = (ChatReadReceipt) source;
                // For example, chat number 7 yields the string "7".
                return String.valueOf(readReceipt.chatNumber);
            default:
                // The cast only checks the argument type; the result is a fixed key
                UserAttributes toTarget = (UserAttributes) source;
                return "attrs";
        }
    }
}
