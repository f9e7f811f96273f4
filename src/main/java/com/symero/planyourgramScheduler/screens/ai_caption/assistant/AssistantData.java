/*
 * Pairs the chosen assistant option, which is null while nothing is chosen, with the list of
 * assistant items, and gives the pair value equality.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.assistant;

import com.symero.planyourgramScheduler.screens.ai_caption.assistant.model.AIAssistantOption;

import app.aiassistant.AIAssistantItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AssistantData {
    public final AIAssistantOption selectedType;

    public final List<AIAssistantItem> items;

    public AssistantData(AIAssistantOption selectedType, List<AIAssistantItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.selectedType = selectedType;
        this.items = items;
    }

    @Override
    public int hashCode() {
        AIAssistantOption option = this.selectedType;
        // A null option contributes 0, so data with no selection hashes as the items' hash alone.
        return this.items.hashCode() + ((option == null ? 0 : option.hashCode()) * 31);
    }

    @Override
    public String toString() {
        return "Data(selectedType=" + this.selectedType + ", items=" + this.items + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssistantData)) {
            return false;
        }
        AssistantData assistantData = (AssistantData) other;
        // The options are enum constants, so comparing by identity is enough, and two null
        // selections count as equal.
        if (this.selectedType != assistantData.selectedType) {
            return false;
        }
        return Intrinsics.areEqual(this.items, assistantData.items);
    }
}
