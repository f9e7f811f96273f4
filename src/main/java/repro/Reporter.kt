package repro

/**
 * The terminations' reporter, made once by their locator; nothing reports through it yet.
 */
class Reporter
