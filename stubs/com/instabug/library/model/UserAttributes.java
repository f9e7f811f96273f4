/*
 * Stand-in for com.instabug.library.model.UserAttributes, the bug-report SDK's user attributes (the SDK's
 * attributes store is not in the build); app.mapping.StringValueMapper keys every one alike.
 */
package com.instabug.library.model;

public class UserAttributes {
}
