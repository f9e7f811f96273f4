package model;

/** The payload of a board row whose selection alone changed. */
public enum BoardChangePayload {
    SELECTION_CHANGED
}
