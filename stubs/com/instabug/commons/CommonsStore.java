/*
 * Stand-in for the bug-report SDK's crash-module store (com.instabug.commons.CommonsStore and its
 * CommonsStoreImpl, in no file), which the copy's BgAnrStateManager holds; no member of it is called.
 */
package com.instabug.commons;

public interface CommonsStore {
}
