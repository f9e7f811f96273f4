/*
 * Declares a marker annotation for method parameters, with no members, kept at runtime so
 * reflection can find it.
 */
package com.symero.planyourgramScheduler.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@interface ToJson {}
