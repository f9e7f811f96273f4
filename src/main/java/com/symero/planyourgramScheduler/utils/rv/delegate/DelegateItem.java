/*
 * Gives each list item a string id used to match items across lists.
 */
package com.symero.planyourgramScheduler.utils.rv.delegate;

public interface DelegateItem {
    String getId();
}
