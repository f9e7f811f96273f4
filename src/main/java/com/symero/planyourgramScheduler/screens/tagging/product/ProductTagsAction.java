/*
 * The common supertype for product tag screen actions such as SaveProductTags; it declares no
 * members.
 */
package com.symero.planyourgramScheduler.screens.tagging.product;

public abstract class ProductTagsAction {
}
