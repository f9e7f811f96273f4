/*
 * Groups the outcome states ErrorState and NoErrorState under Placeholder.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

public abstract class ContentPlaceholder extends Placeholder {
}
