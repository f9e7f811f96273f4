package app.sensor;

/** The team approval message's partial-bind payload (ApprovalMessageDiffCallback): its author's name changed. */
public enum ApprovalMessagePayloads {
    REBIND
}
