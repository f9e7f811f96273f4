package activity;

/** The regular team message's partial-bind payload (RegularMessageDiffCallback): its "edited" mark changed. */
public enum ActivityCompanion {
    FOOTER_CHANGED
}
