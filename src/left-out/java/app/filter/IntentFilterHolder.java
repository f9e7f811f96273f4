/*
 * Extends h0_2 and implements Scopable, adding one public mutable mimeType field that starts as
 * null.
 */
package app.filter;

import androidx.appcompat.app.h0_2;

public final class IntentFilterHolder extends h0_2 implements Scopable {
  
	public String mimeType;
}
