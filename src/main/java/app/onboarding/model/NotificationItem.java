package app.onboarding.model;

import java.util.Objects;

/**
 * One choice of an onboarding list (a goal or a role): its title, subtitle and icon resources and
 * whether it is selected. The title's string resource is also the choice's id.
 */
public final class NotificationItem {
    public final int id;
    public final int title;
    public final int subtitle;
    public final int iconRes;
    public final boolean selected;

    public NotificationItem(int title, int subtitle, int iconRes, boolean selected) {
        this.id = title;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    /** A copy of the item with the given selection. */
    public static NotificationItem withSelected(NotificationItem item, boolean selected) {
        return new NotificationItem(item.title, item.subtitle, item.iconRes, selected);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NotificationItem)) {
            return false;
        }
        NotificationItem item = (NotificationItem) other;
        return title == item.title && subtitle == item.subtitle && iconRes == item.iconRes && selected == item.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, iconRes, selected);
    }
}
