package com.symero.planyourgramScheduler.screens

/**
 * A paged list's state, as the screens collecting `toPagingUiStateFlow` name it: the [UiState] that
 * `core/ktx/paging/LoadStateKt` maps the adapter's load states to.
 */
typealias PagingUiState = UiState

/** A first page is loading (a refresh's [ToggleState]; an append's shows only the footer). */
val PagingUiState.refreshLoading: Boolean
    get() = this is ToggleState && enabled

/** The list settled empty (the data state whose flag is set: no rows, or nothing to page). */
val PagingUiState.refreshEmpty: Boolean
    get() = this is LoadingState && loading

/** Runs [block] once the list has settled into its data state, so the list or its empty text can show. */
inline fun PagingUiState.showPopulatedView(block: () -> Unit) {
    if (this is LoadingState) block()
}
