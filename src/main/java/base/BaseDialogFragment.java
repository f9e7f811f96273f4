package base;

/**
 * Base of the dialogs that are only ever shown as dialogs; injected as BaseFragment is.
 */
public abstract class BaseDialogFragment extends BaseFragment {
}
