package com.symero.planyourgramScheduler.screens.main.tokendebug;

import androidx.core.os.BundleKt;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.k0;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r0_2;

import com.instabug.library.norlavo.monitoring.q_2;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.BaseActivity;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.IgPersonalReconnectPromptModal;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;

import kotlin.Pair;

import unnamed.ComposeHelpersKt;

/**
 * Handles the first non-null value only, then stops observing.
 * Kind 0 serves TokenDebugActivityHelper, any other kind serves CreatePageActivity.
 */
public final class TokenErrorObserver implements r0_2 {

    public boolean handled;
    public final int kind;
    public final k0 mediator;
    public final c0_2 lifecycleOwner;
    public final BaseActivity host;

    public TokenErrorObserver(q0_2 mediator, c0_2 lifecycleOwner, BaseActivity host, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.lifecycleOwner = lifecycleOwner;
        this.host = host;
    }

    @Override
    public final void a(Object value) {
        switch (kind) {
            case 0:
                // The handled flag covers values delivered before removal takes effect.
                if (value == null || this.handled) {
                    return;
                }
                this.handled = true;
                // Removes this observer from the mediator for the given lifecycle owner, making
                // the handling one-shot.
                this.mediator.k(this.lifecycleOwner);
                TokenDebugResult result = (TokenDebugResult) value;
                // Kind 0 assumes the host is a TokenDebugActivityHelper; any other host throws
                // ClassCastException here.
                final TokenDebugActivityHelper tokenDebugActivityHelper = (TokenDebugActivityHelper) host;
                TokenErrorEnum tokenErrorEnum = tokenDebugActivityHelper.tokenError;
                // With no resolved error there is nothing to show, so the helper activity closes
                // at once.
                if (tokenErrorEnum == null) {
                    tokenDebugActivityHelper.finish();
                    return;
                }
                Integer brandId = result.brandId;
                IgAccountType igAccountType = result.igAccountType;
                switch (tokenErrorEnum) {
                    case IG_AUTH_EXPIRED: {
                        // Only business_fb gets the business wording; personal and business_ig
                        // both fall through to the personal title and description.
                        String title = igAccountType == IgAccountType.business_fb ? tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_business) : tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_personal);
                        String message = igAccountType == IgAccountType.business_fb ? tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_description_business) : tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_description_personal);
                        // Non-owners get an extra sentence appended to the message, presumably
                        // because they cannot reconnect the account themselves.
                        if (!result.isOwner) {
                            message = ComposeHelpersKt.newBuilderWith(message).append(tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_not_owner_info)).toString();
                        }
                        // The ERROR_TAG lookup keeps a second dialog from stacking if one is
                        // already attached, for example after the activity is recreated.
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            // Here business_ig and business_fb are both tracked as IG_BUSINESS,
                            // unlike the text choice above, which singles out business_fb.
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, igAccountType != IgAccountType.personal ? "IG_BUSINESS" : "IG_PERSONAL");
                            RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.dialog_reconnect_account_button);
                            dialog.onCancelCallback = new TokenDebugActivityHelper$showReconnectInstagramAccount$1$1(tokenDebugActivityHelper);
                            // The result is passed twice to this callback's constructor.
                            dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showReconnectInstagramAccount$1$2(result, result, tokenDebugActivityHelper);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    case IG_ACCESS_RESTRICTED: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            String title = tokenDebugActivityHelper.getString(R.string.auto_post_dialog_video_meta_data_error_title);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_access_restricted_desc);
                            RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.ok);
                            dialog.onDismissCallback = new TokenDebugActivityHelper$showAccessRestrictedDialog$1(tokenDebugActivityHelper);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // The gray button here opens a learn-more action rather than a reconnect;
                    // dismiss handles closing.
                    case IG_PUBLISHING_PAGE_INCOMPLETE: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            String title = tokenDebugActivityHelper.getString(R.string.auto_post_dialog_video_meta_data_error_title);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_publishing_incomplete_desc);
                            RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.item_user_learn_more_underline);
                            dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showPublishingIncompleteDialog$1(tokenDebugActivityHelper);
                            dialog.onDismissCallback = new TokenDebugActivityHelper$showPublishingIncompleteDialog$2(tokenDebugActivityHelper);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // Tracked under the same reconnect event as auth expiry, with the same
                    // business-or-personal label split.
                    case IG_MISSING_PERMISSIONS: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, igAccountType != IgAccountType.personal ? "IG_BUSINESS" : "IG_PERSONAL");
                            String title = tokenDebugActivityHelper.getString(R.string.auto_post_dialog_video_meta_data_error_title);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_missing_permissions_desc);
                            RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.reconnect_update_permissions);
                            dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showMissingInstagramPermissionsDialog$1(result, tokenDebugActivityHelper);
                            dialog.onDismissCallback = new TokenDebugActivityHelper$showMissingInstagramPermissionsDialog$2(tokenDebugActivityHelper);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    case FB_AUTH_EXPIRED: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "FB");
                            String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_facebook);
                            RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.dialog_reconnect_account_button);
                            dialog.onCancelCallback = new TokenDebugActivityHelper$showReconnectFacebookAccount$1$1(tokenDebugActivityHelper);
                            dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showReconnectFacebookAccount$1$2(result, tokenDebugActivityHelper);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    case FB_MISSING_PERMISSIONS: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "FB");
                            String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_missing_permissions_desc_facebook);
                            RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.reconnect_update_permissions);
                            dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showMissingFacebookPermissionsDialog$1(tokenDebugActivityHelper);
                            dialog.onDismissCallback = new TokenDebugActivityHelper$showMissingFacebookPermissionsDialog$2(tokenDebugActivityHelper);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // Both TikTok cases share one dialog. Unlike most branches there is no
                    // ERROR_TAG check and the tag is empty, so repeated delivery could stack
                    // dialogs.
                    case TIKTOK_AUTH_EXPIRED:
                    case TIKTOK_BASIC_MISSING_PERMISSIONS: {
                        MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "TIKTOK");
                        String title = tokenDebugActivityHelper.getString(R.string.dialog_title_reconnect_tiktok);
                        String message = tokenDebugActivityHelper.getString(R.string.dialog_details_reconnect_tiktok);
                        RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.dialog_reconnect_account_button);
                        dialog.onCancelCallback = new TokenDebugActivityHelper$showReconnectTikTok$1(tokenDebugActivityHelper);
                        // The TikTok reconnect is keyed by brandId rather than by the whole
                        // result.
                        dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showReconnectTikTok$2(tokenDebugActivityHelper, brandId);
                        dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "");
                        break;
                    }
                    case TIKTOK_AUTO_POST_MISSING_PERMISSIONS:
                        // Auto-post scope gaps get an informational dialog instead of a reconnect
                        // prompt; its behaviour lives in the helper activity.
                        tokenDebugActivityHelper.showTikTokInfoDialog(brandId);
                        break;
                    case PINTEREST_AUTH_EXPIRED: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "PINTEREST");
                            String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                            String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_pinterest);
                            RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.dialog_reconnect_account_button);
                            dialog.onCancelCallback = new TokenDebugActivityHelper$showReconnectPinterestAccount$1$1(tokenDebugActivityHelper);
                            dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showReconnectPinterestAccount$1$2(result, tokenDebugActivityHelper);
                            dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // Shown without the ERROR_TAG guard and under an empty tag.
                    case YOUTUBE_AUTH_EXPIRED: {
                        MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, "YOUTUBE");
                        String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                        String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_youtube);
                        RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.dialog_reconnect_account_button);
                        dialog.onCancelCallback = new TokenDebugActivityHelper$showReconnectYouTube$1(tokenDebugActivityHelper);
                        dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showReconnectYouTube$2(result, tokenDebugActivityHelper);
                        dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "");
                        break;
                    }
                    case LINKEDIN_AUTH_EXPIRED: {
                        // The tracking label comes from the result's accountPlatform, since both
                        // LinkedIn pages and personal accounts land in this case.
                        MixpanelHelper.trackReconnectAccountShown(tokenDebugActivityHelper, result.accountPlatform);
                        String title = tokenDebugActivityHelper.getString(R.string.oops_warn);
                        String message = tokenDebugActivityHelper.getString(R.string.dialog_reconnect_account_title_linkedin);
                        RegularBottomOneButtonDialog dialog = q_2.f(title, R.drawable.ic_dialog_bottom_warning_red, message, true, R.string.dialog_reconnect_account_button);
                        dialog.onCancelCallback = new TokenDebugActivityHelper$showReconnectLinkedin$1(tokenDebugActivityHelper);
                        dialog.onGrayButtonCallback = new TokenDebugActivityHelper$showReconnectLinkedin$2(result, tokenDebugActivityHelper);
                        dialog.show(tokenDebugActivityHelper.getSupportFragmentManager(), "");
                        break;
                    }
                    case IG_PERSONAL_RECONNECT_PROMPT: {
                        if (tokenDebugActivityHelper.getSupportFragmentManager().findFragmentByTag("ERROR_TAG") == null) {
                            String userName = result.userName;
                            // A missing user name becomes an empty string so the modal argument is
                            // never null.
                            if (userName == null) {
                                userName = "";
                            }
                            IgPersonalReconnectPromptModal igPersonalReconnectPromptModal = new IgPersonalReconnectPromptModal();
                            // The modal reads the name from the NAME_ARG key.
                            igPersonalReconnectPromptModal.setArguments(BundleKt.bundleOf(new Pair<>("NAME_ARG", userName)));
                            igPersonalReconnectPromptModal.onConfirmCallback = new TokenDebugActivityHelper$showPersonalIGPromptReconnect$1(result, tokenDebugActivityHelper);
                            igPersonalReconnectPromptModal.onDismissCallback = new TokenDebugActivityHelper$showPersonalIGPromptReconnect$2(tokenDebugActivityHelper);
                            igPersonalReconnectPromptModal.show(tokenDebugActivityHelper.getSupportFragmentManager(), "ERROR_TAG");
                        }
                        break;
                    }
                    // Any error with no dedicated dialog just closes the helper.
                    default:
                        tokenDebugActivityHelper.finish();
                        break;
                }
                return;
            default:
                // Any kind other than 0 assumes a CreatePageActivity host and only notifies it
                // once the first non-null value arrives.
                if (value == null || this.handled) {
                    return;
                }
                this.handled = true;
                this.mediator.k(this.lifecycleOwner);
                CreatePageActivity createPageActivity = (CreatePageActivity) host;
                createPageActivity.onResultReceived();
                return;
        }
    }
}
