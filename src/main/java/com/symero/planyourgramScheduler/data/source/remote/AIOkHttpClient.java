/*
 * Declares a member-less marker annotation that is kept at runtime and shown in javadoc.
 */
package com.symero.planyourgramScheduler.data.source.remote;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AIOkHttpClient {
}
