/*
 * Abstract root that InitialState, LoadingState and the ContentPlaceholder outcomes extend.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

public abstract class Placeholder {
}
