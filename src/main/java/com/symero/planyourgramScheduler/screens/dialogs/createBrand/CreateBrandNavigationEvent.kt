package com.symero.planyourgramScheduler.screens.dialogs.createBrand

/** Where the create-brand dialog goes next: it closes, its work done. */
sealed class CreateBrandNavigationEvent {
    object DismissWithResult : CreateBrandNavigationEvent()
}
