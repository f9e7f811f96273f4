/*
 * Value type for one prompt link: three Android resource ids for the title, subtitle and link.
 * equals checks all three, hashCode combines them, and toString labels the output "Item".
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links;

import androidx.compose.animation.i_2;


public final class PromptLinkItem {
    public final int titleRes;
    public final int subtitleRes;
    public final int linkRes;

    public PromptLinkItem(int titleRes, int subtitleRes, int linkRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.linkRes = linkRes;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(titleRes) * 31;
        int withSubtitle = i_2.b(subtitleRes, result, 31);
        // linkRes's hash is added last, without a further multiply by 31.
        return Integer.hashCode(linkRes) + withSubtitle;
    }

    @Override
    public final String toString() {
        // The output starts with "Item(" rather than the class name, for example Item(titleRes=1,
        // subtitleRes=2, linkRes=3).
        return new StringBuilder("Item(titleRes=").append(titleRes).append(", subtitleRes=")
                .append(subtitleRes).append(", linkRes=").append(linkRes).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromptLinkItem)) {
            return false;
        }
        PromptLinkItem other = (PromptLinkItem) o;
        int otherTitleRes = other.titleRes;
        if (this.titleRes != otherTitleRes) {
            return false;
        }
        if (subtitleRes != other.subtitleRes) {
            return false;
        }
        // Two items are equal only when all three resource ids match.
        return linkRes == other.linkRes;
    }
}
