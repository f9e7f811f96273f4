/*
 * Filterable subclass of h0_2 whose public mutable mimeType field starts as "*".
 */
package app.filter;

import androidx.appcompat.app.h0_2;

public final class WildcardIntentFilter extends h0_2 implements Filterable {
    public String mimeType = "*";
}
