package ui.facebookpage;

/**
 * What a Page row's connect button calls back: the dialog that lists the Pages (its attachFbAccount).
 */
public interface ConnectPageCallback {
}
