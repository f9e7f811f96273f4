/*
 * Declares a marker annotation without members, retained at runtime and listed in javadoc output.
 */
package com.symero.planyourgramScheduler.data.source.remote;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GraphQlOkHttpClient {
}
