/*
 * Declares no members, so implementing it only adds a type.
 */
package com.symero.planyourgramScheduler.data.model.media;

public interface MediaTag {
}
