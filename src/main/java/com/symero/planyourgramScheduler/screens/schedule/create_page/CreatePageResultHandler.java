/*
 * Delivers the results of launched screens back into the create-page activity. The callbackId set
 * at construction fixes which result type is expected and which branch handles it.
 * onActivityResult reads tag bundles itself and forwards Pair and Intent results to onPairResult
 * and onIntentResult. Those two methods switch on the same id again. Tag results find the matching
 * Media by id in the view model state, replace its tags in place, and call tagMedia. Caption
 * results rewrite the caption of the state's updated container and push that container to the
 * LiveData.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.symero.planyourgramScheduler.data.model.media.AccountTag;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.ProductTag;
import com.symero.planyourgramScheduler.screens.dialogs.RateDialog;
// held back with the token launcher's branch
// import com.symero.planyourgramScheduler.screens.main.TokenViewModel;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePageResultHandler implements ActivityResultCallback<Object> {
    /**
     * Fixed per instance, so one handler serves one launcher. The same value selects the branch in
     * all three methods.
     */
    public final int callbackId;
    public final CreatePageActivity activity;

    public CreatePageResultHandler(CreatePageActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CreatePageActivity createPageActivity = this.activity;
        // Id 0 expects a Bundle, id 4 a kotlin Pair, and ids 1 and 3 an Intent. A result of the
        // wrong type fails when it is cast.
        switch (this.callbackId) {
            case 0: {
                // Replaced below by the mapped list. After the EmptyList fallback the collaborator
                // list is never null, so the mapping branch always runs.
                ArrayList collaboratorTags = null;
                Bundle bundle = (Bundle) obj;
                // A null bundle does nothing: no tracking and no tag change.
                if (bundle != null) {
                    // getInt returns 0 when the key is absent, so that case can only match a media
                    // whose id is 0.
                    int mediaId = bundle.getInt("media_id");
                    List accountTagItems = bundle.getParcelableArrayList("account_tags");
                    if (accountTagItems == null) {
                        accountTagItems = EmptyList.INSTANCE;
                    }
                    List collaboratorTagItems = bundle.getParcelableArrayList("collaborator_tags");
                    if (collaboratorTagItems == null) {
                        collaboratorTagItems = EmptyList.INSTANCE;
                    }
                    // Analytics records only non-empty lists, using the item count. This happens
                    // before the media lookup, so it is sent even when no media matches.
                    if (!accountTagItems.isEmpty()) {
                        MixpanelHelper.trackAccountsTagged(accountTagItems.size(), createPageActivity);
                    }
                    if (!collaboratorTagItems.isEmpty()) {
                        MixpanelHelper.trackCollaboratorsTagged(collaboratorTagItems.size(), createPageActivity);
                    }
                    CreatePageViewModel viewModel = createPageActivity.getViewModel();
                    // A linear search for the first media whose boxed id equals mediaId. Media
                    // with a null id are skipped, and obj is reused as the loop variable.
                    Iterator it = viewModel.getState().medias.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        Integer id = ((Media) obj).getId();
                        if (id != null && id.intValue() == mediaId) {
                            break;
                        }
                    }
                    Media media = (Media) obj;
                    // With no matching media the returned tags are dropped and nothing is saved.
                    if (media == null) {
                        return;
                    }
                    // Tags are written into this holder before tagMedia is called with the same
                    // media, so the view model receives the updated tags.
                    MediaTagsHolder requiredHolder = media.obtainMediaTags().getRequiredHolder();
                    // Never null here, because of the EmptyList fallback above. A missing key
                    // therefore saves an empty list rather than null.
                    ArrayList accountTags = accountTagItems != null ? new ArrayList() : null;
                    if (accountTagItems != null) {
                        // Items of other types are filtered out. Each AccountTagItem then becomes
                        // an AccountTag that keeps its x/y position, name and picture url. For
                        // example, two account items give two AccountTags.
                        for (Object item : accountTagItems) {
                            if (item instanceof AccountTagItem) {
                                accountTags.add(item);
                            }
                        }
                        ArrayList mappedAccountTags = new ArrayList(accountTags.size());
                        Iterator accountIterator = accountTags.iterator();
                        while (accountIterator.hasNext()) {
                            AccountTagItem accountTagItem = (AccountTagItem) accountIterator.next();
                            mappedAccountTags.add(new AccountTag(accountTagItem.getX(), accountTagItem.getY(), accountTagItem.getName(), accountTagItem.getPictureUrl()));
                        }
                        accountTags = mappedAccountTags;
                    }
                    // The holder receives the whole new list rather than additions to the existing
                    // tags.
                    requiredHolder.saveAccountsTags(accountTags);
                    ArrayList collaboratorItems = collaboratorTagItems != null ? new ArrayList() : null;
                    if (collaboratorTagItems != null) {
                        for (Object item : collaboratorTagItems) {
                            if (item instanceof CollaboratorTagItem) {
                                collaboratorItems.add(item);
                            }
                        }
                        ArrayList mappedCollaboratorTags = new ArrayList(collaboratorItems.size());
                        Iterator collaboratorIterator = collaboratorItems.iterator();
                        while (collaboratorIterator.hasNext()) {
                            CollaboratorTagItem collaboratorTagItem = (CollaboratorTagItem) collaboratorIterator.next();
                            // Collaborators are stored with the same AccountTag type as accounts,
                            // but in their own list.
                            mappedCollaboratorTags.add(new AccountTag(collaboratorTagItem.getX(), collaboratorTagItem.getY(), collaboratorTagItem.getName(), collaboratorTagItem.getPictureUrl()));
                        }
                        collaboratorTags = mappedCollaboratorTags;
                    }
                    requiredHolder.saveCollaboratorTags(collaboratorTags);
                    // Called only after both lists are saved, so the view model sees both updates
                    // together.
                    viewModel.tagMedia(media);
                    return;
                }
                return;
            }
            case 4:
                // onPairResult switches on callbackId again and handles this id in its default
                // branch.
                onPairResult((Pair) obj);
                return;
            case 1:
                // Handled by the case 1 branch of onIntentResult, which appends a plain caption.
                onIntentResult((Intent) obj);
                return;
            // held back until the composer's location id and token launchers are in the build
            /*
            case 2:
                onPairResult((Pair) obj);
                return;
            */
            case 3:
                // Handled by the default branch of onIntentResult, which inserts text above a
                // postfix.
                onIntentResult((Intent) obj);
                return;
            /*
            default: {
                // Any other id receives a Unit result; when it is non-null the token is refreshed
                // and TikTok creator info is fetched again on the view model's scope.
                if ((Unit) obj != null) {
                    ((TokenViewModel) createPageActivity.tokenViewModel.getValue()).refreshToken();
                    CreatePageViewModel viewModel = createPageActivity.getViewModel();
                    kotlinx.coroutines.d0_2.D(androidx.lifecycle.l_2.l(viewModel), kotlinx.coroutines.l0.c, null,
                            new CreatePageViewModel$fetchTikTokCreatorInfo$1(viewModel, null), 2);
                }
                return;
            }
            */
            default:
                // Any id other than 0, 1, 3 and 4 throws when its first result arrives.
                throw new IllegalArgumentException("no result handler in the build for callback " + this.callbackId);
        }
    }

    public final void onIntentResult(Intent intent) {
        CreatePageActivity createPageActivity = this.activity;
        switch (this.callbackId) {
            case 1: {
                boolean isEmpty;
                int hasExistingCaption = 0;
                // A null intent or a missing extra becomes an empty caption, and that leaves the
                // current caption unchanged.
                String incomingCaption = intent != null ? intent.getStringExtra("caption") : null;
                CreatePageViewModel viewModel = createPageActivity.getViewModel();
                if (incomingCaption == null) {
                    incomingCaption = "";
                }
                if (incomingCaption.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    MediaContainer mediaContainer = viewModel.getState().updatedContainer;
                    String caption = mediaContainer != null ? mediaContainer.getCaption() : null;
                    if (caption == null) {
                        caption = "";
                    }
                    // Example: an existing caption "Hello \n" and incoming "World" give
                    // "Hello\n\nWorld". The trim removes whitespace from both ends of the existing
                    // caption only.
                    if (caption.length() != 0) {
                        hasExistingCaption = 1;
                    }
                    String newCaption;
                    if (hasExistingCaption != 0) {
                        newCaption = kotlin.text.StringsKt.trim(caption).toString() + "\n\n" + incomingCaption;
                    } else {
                        newCaption = incomingCaption;
                    }
                    viewModel.setCaption(newCaption);
                    // After setCaption, the state's updated container is pushed to the LiveData so
                    // its observers receive the new caption.
                    viewModel.getContainerLive().setValue(viewModel.getState().updatedContainer);
                    return;
                }
                return;
            }
            default: {
                if (intent != null) {
                    // The carousel warning is shown even when the result carries no caption.
                    if (intent.getBooleanExtra("EXTRA_HAS_VIDEO_IN_CAROUSEL_WARNING", false)) {
                        createPageActivity.showCarouselVideoWarning();
                    }
                    String text = intent.getStringExtra("CAPTION");
                    // Without CAPTION nothing else happens. Without POSTFIX the text is also
                    // dropped and the review prompt is skipped.
                    if (text == null) {
                        return;
                    }
                    String postfix = intent.getStringExtra("POSTFIX");
                    if (postfix != null) {
                            CreatePageViewModel viewModel = createPageActivity.getViewModel();
                        MediaContainer mediaContainer = viewModel.getState().updatedContainer;
                        String caption = mediaContainer != null ? mediaContainer.getCaption() : null;
                        if (caption == null) {
                            caption = "";
                        }
                        String newCaption;
                        // When the caption already contains the postfix as a whole line, the text is
                        // inserted as its own line directly above the postfix line rather than appended.
                        if (kotlin.text.StringsKt.contains(caption, postfix, false) && ((Collection) kotlin.text.StringsKt.split(caption,
                                new String[]{"\r\n", "\n", "\r"}, false, 0)).contains(postfix)) {
                            // Put the text on its own line just above the postfix line, dropping one blank line before it
                            ArrayList lines = new ArrayList<>((Collection) kotlin.text.StringsKt.split(caption,
                                    new String[]{"\r\n", "\n", "\r"}, false, 0));
                            // The split lists "\r\n" first so that a CRLF counts as one line
                            // break. previousIndex is -1 when the postfix is the first line, and
                            // the clamp to 0 then checks the postfix line itself.
                            int previousIndex = lines.indexOf(postfix) - 1;
                            if (Intrinsics.areEqual(lines.get(previousIndex < 0 ? 0 : previousIndex), "")) {
                                // Removes one blank line directly above the postfix. The text
                                // added next ends with its own "\n", which supplies the gap
                                // instead.
                                lines.remove(lines.indexOf(postfix) - 1);
                            }
                            // Example: lines Hi, "", #tag with postfix #tag and text Buy. The
                            // blank line is removed, then "Buy\n" is inserted before #tag, giving
                            // the list Hi, Buy\n, #tag.
                            lines.add(lines.indexOf(postfix), text.concat("\n"));
                            // Joined with "\n" and no limit (-1), so the "..." truncation never
                            // applies. Each line passes through CaptionTextTransform, and the
                            // result is trimmed.
                            newCaption = kotlin.text.StringsKt.trim(kotlin.collections.CollectionsKt.joinToString(lines, "\n", "", "", -1, "...",
                                    CaptionTextTransform.INSTANCE))
                                    .toString();
                        } else {
                            // Example: a caption of "Hi\n", text Buy and postfix #tag give
                            // "Hi\nBuy\n\n#tag" after trimming.
                            newCaption = kotlin.text.StringsKt.trim(caption + text + "\n\n" + postfix).toString();
                        }
                        viewModel.setCaption(newCaption);
                        viewModel.getContainerLive().setValue(viewModel.getState().updatedContainer);
                        // The rate dialog appears only after a caption update that had a postfix
                        // and had SHOULD_REVIEW set.
                        if (intent.getBooleanExtra("SHOULD_REVIEW", false)) {
                            RateDialog.Companion.show(createPageActivity.getSupportFragmentManager(), "free-stock-upload");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Every id reaches the default branch, which reads a pair of a media id and a product tag
     * list.
     */
    public final void onPairResult(Pair pair) {
        CreatePageActivity createPageActivity = this.activity;
        switch (this.callbackId) {
            // held back until the composer's location id launcher is in the build
            /*
            case 2: {
                if (pair != null) {
                    String locationId = (String) pair.component1();
                    String locationName = (String) pair.component2();
                    createPageActivity.getLocationTagHelper().addLocationTag(locationId, locationName);
                    return;
                }
                return;
            }
            */
            default: {
                // Stays null when the pair's list is null, so saveProductTags can receive null
                // here.
                ArrayList productTags = null;
                if (pair != null) {
                    // component1 must be a Number. A null first value throws when intValue is
                    // called.
                    int mediaId = ((Number) pair.component1()).intValue();
                    List productTagItems = (List) pair.component2();
                    List nonNullItems = productTagItems;
                    if (productTagItems == null) {
                        nonNullItems = EmptyList.INSTANCE;
                    }
                    // nonNullItems only decides whether to track. The count sent is the size of
                    // the same list.
                    if (!nonNullItems.isEmpty()) {
                        MixpanelHelper.trackProductsTagged((productTagItems != null ? productTagItems : EmptyList.INSTANCE).size(), createPageActivity);
                    }
                    CreatePageViewModel viewModel = createPageActivity.getViewModel();
                    Iterator it = viewModel.getState().medias.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        Integer id = ((Media) found).getId();
                        if (id != null && id.intValue() == mediaId) {
                            break;
                        }
                    }
                    Media media = (Media) found;
                    if (media == null) {
                        return;
                    }
                    MediaTagsHolder requiredHolder = media.obtainMediaTags().getRequiredHolder();
                    // Unlike the account branch, productTagItems has no fallback here. A null list
                    // skips the mapping and saves null.
                    ArrayList productItems = productTagItems != null ? new ArrayList() : null;
                    if (productTagItems != null) {
                        for (Object item : productTagItems) {
                            if (item instanceof ProductTagItem) {
                                productItems.add(item);
                            }
                        }
                        ArrayList mappedProductTags = new ArrayList(productItems.size());
                        Iterator productIterator = productItems.iterator();
                        while (productIterator.hasNext()) {
                            ProductTagItem productTagItem = (ProductTagItem) productIterator.next();
                            String productName = productTagItem.getProductName();
                            if (productName == null) {
                                productName = "";
                            }
                            String productVariantId = productTagItem.getProductVariantId();
                            // Ids arrive as strings and are parsed to long. A non-numeric product
                            // or variant id throws NumberFormatException. A missing variant id
                            // gives a null variant, and a missing product name becomes an empty
                            // string.
                            Long variantId = productVariantId != null ? Long.valueOf(Long.parseLong(productVariantId)) : null;
                            mappedProductTags.add(new ProductTag(productTagItem.getX(), productTagItem.getY(), Long.parseLong(productTagItem.getProductId()), productName, productTagItem.getImageUrl(), variantId, productTagItem.getProductVariantName()));
                        }
                        productTags = mappedProductTags;
                    }
                    // Replaces the product tags in the holder before tagMedia is called with the
                    // same media.
                    requiredHolder.saveProductTags(productTags);
                    viewModel.tagMedia(media);
                    return;
                }
                return;
            }
        }
    }
}
