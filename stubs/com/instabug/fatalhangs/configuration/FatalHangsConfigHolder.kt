/*
 * Stand-in for com.instabug.fatalhangs.configuration.FatalHangsConfigHolder (in no file): the SDK's settings
 * holder (`a`) of the kind its callers name; W3CTraceFeaturesProvider's (7) keeps the W3C trace settings.
 */
package com.instabug.fatalhangs.configuration

class FatalHangsConfigHolder(val kind: Int) : a()
