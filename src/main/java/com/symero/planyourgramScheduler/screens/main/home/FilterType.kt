package com.symero.planyourgramScheduler.screens.main.home

/** The home grid's filter: every post, the drafts only, or the scheduled posts only. */
enum class FilterType {
    ALL,
    DRAFTS,
    SCHEDULED
}
