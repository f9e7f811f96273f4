package teamsettings;

/**
 * The change payloads of a member's brand row (rensalix.DiffCallback kind 1): its edit right, its
 * name or its role changed.
 */
public enum BrandPayloads {
    CAN_EDIT, NAME, ROLE
}
