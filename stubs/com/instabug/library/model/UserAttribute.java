/*
 * Stand-in for com.instabug.library.model.UserAttribute (in no file): one user attribute as the SDK stores it,
 * a row of user_attributes_table (its key and value, its type, the uuid of the user it belongs to).
 */
package com.instabug.library.model;

public final class UserAttribute {
    public final String key;
    public final String value;
    public final int type;
    public final String uuid;

    public UserAttribute(String key, String value, int type, String uuid) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.uuid = uuid;
    }
}
