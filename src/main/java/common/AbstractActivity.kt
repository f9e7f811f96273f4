package common

import base.BaseActivity

/**
 * Base of the app's screens' activities (screens.BaseActivity): an activity the application's
 * injector fills before it is created, as base.BaseActivity does.
 */
abstract class AbstractActivity : BaseActivity()
