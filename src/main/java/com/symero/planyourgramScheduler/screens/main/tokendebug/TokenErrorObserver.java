/*
 * Reacts once to a user's data by showing the dialog that fits the token problem of the hosting
 * TokenDebugActivityHelper. For kind 0, the first non-null value marks the observer handled and
 * detaches every observer the lifecycle owner holds on the mediator. It then reads the token error
 * from the host, and the brand id, account type, owner flag and name from the UserData value. Each
 * error picks strings, a tracking call and action objects for a RegularBottomOneButtonDialog, or a
 * custom modal for the personal Instagram prompt; a missing error finishes the host. Any other
 * kind returns at once.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.BaseActivity;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;
import androidx.core.os.BundleKt;
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.IgPersonalReconnectPromptModal;
// held back with the composer's case below
/*
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
*/
import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ComposeHelpersKt;

/**
 * Handles the first non-null value only, then stops observing.
 * Kind 0 serves TokenDebugActivityHelper, any other kind serves CreatePageActivity.
 */
public final class TokenErrorObserver implements Observer {

    /** The callback of a button whose action waits outside the build. */
    private static final Function0<Unit> NOTHING = () -> Unit.INSTANCE;

    /**
     * Starts false and is only ever set to true, so this instance acts on at most one value even
     * if it is registered again.
     */
    public boolean handled;
    /**
     * Fixed at construction; only 0 does any work in onChanged.
     */
    public final int kind;
    /**
     * The LiveData whose observers are all removed for lifecycleOwner once a value is handled.
     */
    public final LiveData mediator;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Cast to TokenDebugActivityHelper for kind 0, so that kind needs a host of that type.
     */
    public final BaseActivity host;

    public TokenErrorObserver(LiveData mediator, LifecycleOwner lifecycleOwner, BaseActivity host, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.lifecycleOwner = lifecycleOwner;
        this.host = host;
    }

    /**
     * Runs on each emission; the kind chosen at construction decides whether anything happens.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                // A null value is skipped without setting handled, so observing continues until
                // real data arrives.
                if (value == null || this.handled) {
                    return;
                }
                this.handled = true;
                // removeObservers drops every observer this owner holds on the mediator, not only
                // this one, so later emissions reach none of them.
                this.mediator.removeObservers(this.lifecycleOwner);
                // The value must be a UserData; any other type fails this cast.
                UserData result = (UserData) value;
                final TokenDebugActivityHelper tokenDebugActivityHelper = (TokenDebugActivityHelper) host;
                TokenErrorEnum tokenErrorEnum = tokenDebugActivityHelper.getTokenError();
                // With no token error there is nothing to show, so the host activity closes at
                // once.
                if (tokenErrorEnum == null) {
                    tokenDebugActivityHelper.finish();
                    return;
                }
                // brandId may be null; it is passed unchanged to the TikTok paths.
                Integer brandId = result.getBrandId();
                IgAccountType igAccountType = result.getIgAccountType();
                // The case is chosen by the host's error, while the texts and actions draw on the
                // UserData.
                switch (tokenErrorEnum) {
                    case IG_AUTH_EXPIRED: {
                        // Only business_fb picks the business title and description; business_ig,
                        // personal and a null type all get the personal texts.
                        String title = igAccountType == IgAccountType.business_fb ? tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_business) : tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_personal);
                        String message = igAccountType == IgAccountType.business_fb ? tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_description_business) : tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_description_personal);
                        // Users who are not owners get an extra note appended to the description.
                        if (!result.isOwner()) {
                            message = ComposeHelpersKt.newBuilderWith(message).append(tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_not_owner_info)).toString();
                        }
                        // The ERROR_TAG lookup keeps a second dialog from stacking over one
                        // already shown; when one exists, nothing is shown or tracked.
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            // The tracking label is IG_PERSONAL only for personal; business_fb,
                            // business_ig and a null type all send IG_BUSINESS.
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, igAccountType != IgAccountType.personal ? "IG_BUSINESS" : "IG_PERSONAL");
                            // newInstance takes icon, title, message, button text, a flag and
                            // three callbacks in fixed slots; NOTHING fills a slot that needs no
                            // action. Reconnect dialogs put their dismiss action in the second
                            // slot, the other dialogs in the third.
                            RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.dialog_reconnect_account_button, true,
                                    new InstagramReconnectAccountAction(result, result, tokenDebugActivityHelper),
                                    new InstagramReconnectDismissAction(tokenDebugActivityHelper),
                                    NOTHING);
                            // Showing under ERROR_TAG is what lets the lookup above find this
                            // dialog later.
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // This case and the next send no tracking event before their dialog.
                    case IG_ACCESS_RESTRICTED: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            String title = tokenDebugActivityHelper.getString(R.string.auto_post_dialog_video_meta_data_error_title);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_access_restricted_desc);
                            // The OK button carries no action; only the third slot gets
                            // AccessRestrictedDismissAction.
                            RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.ok, true,
                                    NOTHING,
                                    NOTHING,
                                    new AccessRestrictedDismissAction(tokenDebugActivityHelper));
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // Shown only if no ERROR_TAG dialog exists; the first slot gets
                    // PublishingIncompleteMessageAction.
                    case IG_PUBLISHING_PAGE_INCOMPLETE: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            String title = tokenDebugActivityHelper.getString(R.string.auto_post_dialog_video_meta_data_error_title);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_publishing_incomplete_desc);
                            RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.item_user_learn_more_underline, true,
                                    new PublishingIncompleteMessageAction(tokenDebugActivityHelper),
                                    NOTHING,
                                    new PublishingIncompleteDismissAction(tokenDebugActivityHelper));
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    case IG_MISSING_PERMISSIONS: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            // Tracked with the same personal-versus-business label rule as the
                            // expired case.
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, igAccountType != IgAccountType.personal ? "IG_BUSINESS" : "IG_PERSONAL");
                            String title = tokenDebugActivityHelper.getString(R.string.auto_post_dialog_video_meta_data_error_title);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_missing_permissions_desc);
                            // MissingInstagramPermissionsLoginAction receives the UserData, while
                            // the Facebook login action below takes only the host.
                            RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.reconnect_update_permissions, true,
                                    new MissingInstagramPermissionsLoginAction(result, tokenDebugActivityHelper),
                                    NOTHING,
                                    new MissingInstagramPermissionsDismissAction(tokenDebugActivityHelper));
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    case FB_AUTH_EXPIRED: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            // Both Facebook cases track under the fixed label FB.
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "FB");
                            String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_facebook);
                            RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.dialog_reconnect_account_button, true,
                                    new FacebookReconnectAccountAction(result, tokenDebugActivityHelper),
                                    new FacebookReconnectDismissAction(tokenDebugActivityHelper),
                                    NOTHING);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    case FB_MISSING_PERMISSIONS: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "FB");
                            String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_missing_permissions_desc_facebook);
                            RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.reconnect_update_permissions, true,
                                    new MissingFacebookPermissionsLoginAction(tokenDebugActivityHelper),
                                    NOTHING,
                                    new MissingFacebookPermissionsDismissAction(tokenDebugActivityHelper));
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // An expired TikTok token and a missing basic scope share one dialog, whose
                    // reconnect action gets only the brand id.
                    case TIKTOK_AUTH_EXPIRED:
                    case TIKTOK_BASIC_MISSING_PERMISSIONS: {
                        // There is no ERROR_TAG lookup here, so this dialog is tracked and shown
                        // even when another is up.
                        MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "TIKTOK");
                        String title = tokenDebugActivityHelper.getString(R.string.dialog_title_reconnect_tiktok);
                        String message = tokenDebugActivityHelper.getString(R.string.dialog_details_reconnect_tiktok);
                        RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.dialog_reconnect_account_button, true,
                                new TikTokReconnectAccountAction(brandId, tokenDebugActivityHelper),
                                new TikTokReconnectDismissAction(tokenDebugActivityHelper),
                                NOTHING);
                        // It is shown under an empty tag, which later ERROR_TAG lookups do not
                        // match.
                        dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "");
                        break;
                    }
                    case TIKTOK_AUTO_POST_MISSING_PERMISSIONS:
                        // No dialog is built here; the host's showReconnectTikTokInfo handles this
                        // case with the brand id.
                        tokenDebugActivityHelper.showReconnectTikTokInfo(brandId);
                        break;
                    // Pinterest follows the guarded pattern of the Facebook expired case, tracked
                    // as PINTEREST.
                    case PINTEREST_AUTH_EXPIRED: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "PINTEREST");
                            String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_pinterest);
                            RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.dialog_reconnect_account_button, true,
                                    new PinterestReconnectAccountAction(result, tokenDebugActivityHelper),
                                    new PinterestReconnectDismissAction(tokenDebugActivityHelper),
                                    NOTHING);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // YouTube, and LinkedIn below, skip the ERROR_TAG lookup and show under an
                    // empty tag, like TikTok.
                    case YOUTUBE_AUTH_EXPIRED: {
                        MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "YOUTUBE");
                        String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                        String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_youtube);
                        RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.dialog_reconnect_account_button, true,
                                new YouTubeReconnectAccountAction(result, tokenDebugActivityHelper),
                                new YouTubeReconnectDismissAction(tokenDebugActivityHelper),
                                NOTHING);
                        dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "");
                        break;
                    }
                    case LINKEDIN_AUTH_EXPIRED: {
                        // LinkedIn tracks under the account platform from the UserData rather than
                        // a fixed label; both LINKEDIN_PAGES and LINKEDIN_PERSONAL resolve to this
                        // case.
                        MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, result.getAccountPlatform());
                        String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                        String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_linkedin);
                        RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, message, R.string.dialog_reconnect_account_button, true,
                                new LinkedinReconnectAccountAction(result, tokenDebugActivityHelper),
                                new LinkedinReconnectDismissAction(tokenDebugActivityHelper),
                                NOTHING);
                        dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "");
                        break;
                    }
                    // Uses IgPersonalReconnectPromptModal instead of the generic dialog, still
                    // guarded by and shown under ERROR_TAG.
                    case IG_PERSONAL_RECONNECT_PROMPT: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            String userName = result.getUserName();
                            // A null user name becomes an empty string, so NAME_ARG always holds a
                            // string.
                            if (userName == null) {
                                userName = "";
                            }
                            IgPersonalReconnectPromptModal igPersonalReconnectPromptModal = new IgPersonalReconnectPromptModal();
                            igPersonalReconnectPromptModal.setArguments(BundleKt.bundleOf(new Pair<>("NAME_ARG", userName)));
                            // The reconnect and dismiss actions are set as callbacks on the modal
                            // rather than passed through the bundle.
                            igPersonalReconnectPromptModal.setOnReconnectAccountCallback(new PersonalIgReconnectPromptAction(result, tokenDebugActivityHelper));
                            igPersonalReconnectPromptModal.setOnDismissScreen(new PersonalIgReconnectDismissAction(tokenDebugActivityHelper));
                            igPersonalReconnectPromptModal.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // All thirteen constants have cases, so this runs only for a constant added
                    // without one; it closes the host.
                    default:
                        tokenDebugActivityHelper.finish();
                        break;
                }
                // The host is not finished here in the dialog cases.
                return;
            // held back until the composer (CreatePageActivity) has onResultReceived and observes a token check with this class
            /*
            default:
                // Any kind other than 0 assumes a CreatePageActivity host and only notifies it
                // once the first non-null value arrives.
                if (value == null || this.handled) {
                    return;
                }
                this.handled = true;
                this.mediator.removeObservers(this.lifecycleOwner);
                CreatePageActivity createPageActivity = (CreatePageActivity) host;
                createPageActivity.onResultReceived();
                return;
            */
            default:
                // Any kind other than 0 ignores the value and neither sets handled nor removes
                // observers, so it keeps receiving emissions.
                return;
        }
    }
}
