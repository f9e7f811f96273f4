/*
 * Stand-in for the bug-report SDK's ANR detector state (anrstate.AnrState, in no file): since when the main thread
 * has not answered (0 while it answers) and whether that hang was reported, so one hang is reported once.
 */
package anrstate;

public final class AnrState {
    public long blockedSince;
    public boolean reported;
}
