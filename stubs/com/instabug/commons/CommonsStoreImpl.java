/*
 * Stand-in for the bug-report SDK's crash-module store (com.instabug.commons.CommonsStoreImpl, in no file); see
 * CommonsStore.
 */
package com.instabug.commons;

public final class CommonsStoreImpl implements CommonsStore {
}
