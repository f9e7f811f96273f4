package models

/** The screen loading durations recorded per screen class name; null before any is recorded. */
class ScreenLoadingMetrics(val durations: Map<String, Long>?)
