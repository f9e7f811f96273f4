/*
 * Stand-in for the bug-report SDK's sessions sync trigger (sessionsync.SyncTrigger, in no file): what
 * app/flow2/SessionFlowMigrator keeps to ask for a flows sync; no member called (the request is held back).
 */
package sessionsync;

public interface SyncTrigger {
}
