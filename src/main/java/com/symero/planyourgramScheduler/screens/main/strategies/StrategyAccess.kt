package com.symero.planyourgramScheduler.screens.main.strategies

import com.symero.planyourgramScheduler.screens.main.UserViewState
import com.symero.planyourgramScheduler.utils.Role

/** Whether the active account's member may change its strategies: a view-only member may not. */
val UserViewState.hasAccess get() = userRole != Role.VIEW_ONLY

/** The same check, in the form the grids read it. */
val UserViewState.subscribed get() = hasAccess
