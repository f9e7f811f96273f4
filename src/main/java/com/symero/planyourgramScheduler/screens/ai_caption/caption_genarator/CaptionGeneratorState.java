/*
 * Immutable snapshot of the caption generator, holding account details, the user's picks, the
 * prompt, the available tones and the latest generation output, plus remaining credits and the
 * subscription tier. Nothing is changed in place. copy$default builds a new instance that takes
 * each value from either an existing state or the arguments, according to a bit mask, and the view
 * model swaps its reference to the result. equals, hashCode and toString all cover the thirteen
 * fields in constructor order.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator;

import app.industry.Industry;
import app.industry.Tone;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionGeneratorState {
    public final String accountPlatform;
    /**
     * These ids are boxed so that a brand or business can be absent; a null id adds 0 to the hash
     * and equals only another null.
     */
    public final Integer brandId;
    public final Integer businessId;
    /**
     * The view model treats exactly 0 as out of credits and blocks generation on it.
     */
    public final int creditsRemaining;
    public final boolean isNude;
    /**
     * The view model's initial state sets this to true.
     */
    public final boolean isOwner;
    public final String promptSessionId;
    public final String generatedCaption;
    public final Industry selectedIndustry;
    public final Tone selectedTone;
    public final SubscriptionType subscriptionType;

    /**
     * Raw List: the view model iterates it as ToneItem elements when filtering, so any other
     * element type fails with ClassCastException there.
     */
    public final List tones;

    public final String userPrompt;

    /**
     * Only userPrompt, tones and subscriptionType are null-checked; every other reference may be
     * null, and equals, hashCode and toString handle null for each of them.
     */
    public CaptionGeneratorState(Integer brandId, Integer businessId, boolean isOwner, String accountPlatform, int creditsRemaining, Tone selectedTone, Industry selectedIndustry, String userPrompt, List tones, String promptSessionId, String generatedCaption, boolean isNude, SubscriptionType subscriptionType) {
        Intrinsics.checkNotNullParameter(userPrompt, "userPrompt");
        Intrinsics.checkNotNullParameter(tones, "tones");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        this.brandId = brandId;
        this.businessId = businessId;
        this.isOwner = isOwner;
        this.accountPlatform = accountPlatform;
        this.creditsRemaining = creditsRemaining;
        this.selectedTone = selectedTone;
        this.selectedIndustry = selectedIndustry;
        this.userPrompt = userPrompt;
        this.tones = tones;
        this.promptSessionId = promptSessionId;
        this.generatedCaption = generatedCaption;
        this.isNude = isNude;
        this.subscriptionType = subscriptionType;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one
    public static CaptionGeneratorState copy$default(CaptionGeneratorState state, Integer brandId, Integer businessId, boolean isOwner, String accountPlatform, int creditsRemaining, Tone selectedTone, Industry selectedIndustry, String userPrompt, List tones, String promptSessionId, String generatedCaption, boolean isNude, SubscriptionType subscriptionType, int mask) {
        // Example: mask 0x1FFE (8190) has every bit except 1 set, so only brandId comes from the
        // arguments and the other twelve values come from state. Mask 0 takes everything from the
        // arguments.
        Integer newBrandId = (mask & 1) != 0 ? state.brandId : brandId;
        Integer newBusinessId = (mask & 2) != 0 ? state.businessId : businessId;
        boolean newIsOwner = (mask & 4) != 0 ? state.isOwner : isOwner;
        String newAccountPlatform = (mask & 8) != 0 ? state.accountPlatform : accountPlatform;
        int newCreditsRemaining = (mask & 0x10) != 0 ? state.creditsRemaining : creditsRemaining;
        Tone newSelectedTone = (mask & 0x20) != 0 ? state.selectedTone : selectedTone;
        Industry newSelectedIndustry = (mask & 0x40) != 0 ? state.selectedIndustry : selectedIndustry;
        String newUserPrompt = (mask & 0x80) != 0 ? state.userPrompt : userPrompt;
        List newTones = (mask & 0x100) != 0 ? state.tones : tones;
        String newPromptSessionId = (mask & 0x200) != 0 ? state.promptSessionId : promptSessionId;
        String newGeneratedCaption = (mask & 0x400) != 0 ? state.generatedCaption : generatedCaption;
        boolean newIsNude = (mask & 0x800) != 0 ? state.isNude : isNude;
        SubscriptionType newSubscriptionType = (mask & 0x1000) != 0 ? state.subscriptionType : subscriptionType;
        // The checks run on the merged values. Passing null for a field whose bit is set is fine,
        // but a null userPrompt, tones or subscriptionType taken from the arguments throws here.
        Intrinsics.checkNotNullParameter(newUserPrompt, "userPrompt");
        Intrinsics.checkNotNullParameter(newTones, "tones");
        Intrinsics.checkNotNullParameter(newSubscriptionType, "subscriptionType");
        return new CaptionGeneratorState(newBrandId, newBusinessId, newIsOwner, newAccountPlatform, newCreditsRemaining, newSelectedTone, newSelectedIndustry, newUserPrompt, newTones, newPromptSessionId, newGeneratedCaption, newIsNude, newSubscriptionType);
    }

    @Override
    public int hashCode() {
        Integer brand = this.brandId;
        // Each step multiplies the running hash by 31 and adds the next field's hash. Null fields
        // add 0 and booleans add 1 or 0.
        int hash1 = (brand == null ? 0 : brand.hashCode()) * 31;
        Integer business = this.businessId;
        int hash2 = (hash1 + (business == null ? 0 : business.hashCode())) * 31;
        boolean owner = this.isOwner;
        int ownerHash = owner ? 1 : 0;
        int hash3 = (((hash2 + ownerHash) * 31) + (this.accountPlatform == null ? 0 : this.accountPlatform.hashCode())) * 31;
        // The credits, prompt and tones steps go through helper calls but keep the same field
        // order as equals.
        int hash4 = i_2.b(this.creditsRemaining, hash3, 31);
        Tone tone = this.selectedTone;
        int hash5 = (hash4 + (tone == null ? 0 : tone.hashCode())) * 31;
        Industry industry = this.selectedIndustry;
        int hash6 = i_2.g(this.tones, i_2.f(this.userPrompt, (hash5 + (industry == null ? 0 : industry.hashCode())) * 31, 31), 31);
        String sessionId = this.promptSessionId;
        int hash7 = (hash6 + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String caption = this.generatedCaption;
        int hash8 = (hash7 + (caption != null ? caption.hashCode() : 0)) * 31;
        boolean nude = this.isNude;
        // subscriptionType is required non-null, so its hash is added without a null guard.
        return this.subscriptionType.hashCode() + ((hash8 + (nude ? 1 : 0)) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptionGeneratorState)) {
            return false;
        }
        CaptionGeneratorState other = (CaptionGeneratorState) obj;
        // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal. The
        // primitives use ==, and subscriptionType is compared by identity.
        if (!Intrinsics.areEqual(this.brandId, other.brandId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessId, other.businessId)) {
            return false;
        }
        if (this.isOwner != other.isOwner) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountPlatform, other.accountPlatform)) {
            return false;
        }
        if (this.creditsRemaining != other.creditsRemaining) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedTone, other.selectedTone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIndustry, other.selectedIndustry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPrompt, other.userPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tones, other.tones)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promptSessionId, other.promptSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.generatedCaption, other.generatedCaption)) {
            return false;
        }
        if (this.isNude != other.isNude) {
            return false;
        }
        return this.subscriptionType == other.subscriptionType;
    }

    @Override
    public String toString() {
        Integer brand = this.brandId;
        Integer business = this.businessId;
        boolean owner = this.isOwner;
        String platform = this.accountPlatform;
        int credits = this.creditsRemaining;
        Tone tone = this.selectedTone;
        Industry industry = this.selectedIndustry;
        String prompt = this.userPrompt;
        List toneList = this.tones;
        String sessionId = this.promptSessionId;
        String caption = this.generatedCaption;
        boolean nude = this.isNude;
        SubscriptionType type = this.subscriptionType;
        // The prefix reads "Data(" rather than the class name, and the full prompt and caption
        // text are included, so the string grows with them.
        StringBuilder sb = new StringBuilder("Data(brandId=");
        sb.append(brand);
        sb.append(", businessId=");
        sb.append(business);
        sb.append(", isOwner=");
        sb.append(owner);
        sb.append(", accountPlatform=");
        sb.append(platform);
        sb.append(", creditsRemaining=");
        sb.append(credits);
        sb.append(", selectedTone=");
        sb.append(tone);
        sb.append(", selectedIndustry=");
        sb.append(industry);
        sb.append(", userPrompt=");
        sb.append(prompt);
        sb.append(", tones=");
        sb.append(toneList);
        sb.append(", promptSessionId=");
        sb.append(sessionId);
        sb.append(", generatedCaption=");
        sb.append(caption);
        sb.append(", isNude=");
        sb.append(nude);
        sb.append(", subscriptionType=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }
}
