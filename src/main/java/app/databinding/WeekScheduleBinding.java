/*
 * finds the views of a week layout by id under a root view and wraps them, with the root, in a
 * binding of 33 final fields. For each of seven day suffixes, mon through sun, there is a
 * container, a heart icon, a label and a time text, 28 views, plus a best-time container, a help
 * icon, an empty text and a title. bind performs 32 lookups in a fixed order, stops at the first
 * null and throws a NullPointerException naming that id; the constructor only stores what bind
 * hands it
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.R;

import app.ui.view.ViewFinder;

/**
 * fields are public and final, so a screen reads them directly and cannot swap a view after
 * binding
 */
public final class WeekScheduleBinding implements j5.a {
    /**
     * the root itself, taken from the view passed to bind rather than looked up by id
     */
    public final ConstraintLayout root;
    /**
     * the only container without a day suffix; bind looks it up first
     */
    public final LinearLayout bestTimeContainer;
    /**
     * day containers are declared in alphabetical order of suffix, fri, mon, sat, sun, thu, tue,
     * wed, not in week order, and bind and the constructor follow the same order
     */
    public final LinearLayout friContainer;
    public final LinearLayout monContainer;
    public final LinearLayout satContainer;
    public final LinearLayout sunContainer;
    public final LinearLayout thuContainer;
    public final LinearLayout tueContainer;
    public final LinearLayout wedContainer;
    /**
     * the seven heart icons follow the same alphabetical day order as the containers
     */
    public final ImageView friHeartIcon;
    public final ImageView monHeartIcon;
    public final ImageView satHeartIcon;
    public final ImageView sunHeartIcon;
    public final ImageView thuHeartIcon;
    public final ImageView tueHeartIcon;
    public final ImageView wedHeartIcon;
    /**
     * help icon and empty text sit between the heart icons and the day labels, matching the order
     * of their ids
     */
    public final ImageView helpIcon;
    public final TextView emptyText;
    /**
     * only five day labels are declared here; tueLabel and wedLabel come last, after titleText,
     * matching where text_view_tue and text_view_wed sort after text_view_title
     */
    public final TextView friLabel;
    public final TextView monLabel;
    public final TextView satLabel;
    public final TextView sunLabel;
    public final TextView thuLabel;
    /**
     * time texts again run fri to wed alphabetically
     */
    public final TextView friTime;
    public final TextView monTime;
    public final TextView satTime;
    public final TextView sunTime;
    public final TextView thuTime;
    public final TextView tueTime;
    public final TextView wedTime;
    /**
     * titleText sits between the time texts and the last two labels, as its id does in the lookup
     * order
     */
    public final TextView titleText;
    public final TextView tueLabel;
    /**
     * 33 fields in total: the root plus 32 views, one for each id that bind looks up
     */
    public final TextView wedLabel;

    /**
     * takes 33 arguments by position: one ConstraintLayout, eight LinearLayouts, eight ImageViews
     * and sixteen TextViews, so within each type a swapped argument still compiles and binds the
     * wrong view
     */
    public WeekScheduleBinding(
        final ConstraintLayout root,
        final LinearLayout bestTimeContainer,
        final LinearLayout friContainer,
        final LinearLayout monContainer,
        final LinearLayout satContainer,
        final LinearLayout sunContainer,
        final LinearLayout thuContainer,
        final LinearLayout tueContainer,
        final LinearLayout wedContainer,
        final ImageView friHeartIcon,
        final ImageView monHeartIcon,
        final ImageView satHeartIcon,
        final ImageView sunHeartIcon,
        final ImageView thuHeartIcon,
        final ImageView tueHeartIcon,
        final ImageView wedHeartIcon,
        final ImageView helpIcon,
        final TextView emptyText,
        final TextView friLabel,
        final TextView monLabel,
        final TextView satLabel,
        final TextView sunLabel,
        final TextView thuLabel,
        final TextView friTime,
        final TextView monTime,
        final TextView satTime,
        final TextView sunTime,
        final TextView thuTime,
        final TextView tueTime,
        final TextView wedTime,
        final TextView titleText,
        final TextView tueLabel,
        final TextView wedLabel
    ) {
        // values are stored unchanged with no null checks; the null checks live in bind, so
        // calling the constructor directly skips them
        this.root = root;
        this.bestTimeContainer = bestTimeContainer;
        this.friContainer = friContainer;
        this.monContainer = monContainer;
        this.satContainer = satContainer;
        this.sunContainer = sunContainer;
        this.thuContainer = thuContainer;
        this.tueContainer = tueContainer;
        this.wedContainer = wedContainer;
        this.friHeartIcon = friHeartIcon;
        this.monHeartIcon = monHeartIcon;
        this.satHeartIcon = satHeartIcon;
        this.sunHeartIcon = sunHeartIcon;
        this.thuHeartIcon = thuHeartIcon;
        this.tueHeartIcon = tueHeartIcon;
        this.wedHeartIcon = wedHeartIcon;
        this.helpIcon = helpIcon;
        this.emptyText = emptyText;
        this.friLabel = friLabel;
        this.monLabel = monLabel;
        this.satLabel = satLabel;
        this.sunLabel = sunLabel;
        this.thuLabel = thuLabel;
        this.friTime = friTime;
        this.monTime = monTime;
        this.satTime = satTime;
        this.sunTime = sunTime;
        this.thuTime = thuTime;
        this.tueTime = tueTime;
        this.wedTime = wedTime;
        this.titleText = titleText;
        this.tueLabel = tueLabel;
        this.wedLabel = wedLabel;
    }

    /**
     * the checked way to build this binding: it returns only when all 32 lookups succeed and
     * otherwise throws, so a binding it returns never holds a null child view field
     */
    public static WeekScheduleBinding bind(final View view) {
        // i is set to each id just before its lookup, so after any failed check it holds exactly
        // the id that was missing; it starts at container_best_time for the same reason
        int i = R.id.container_best_time;
        // each result is cast as soon as it is returned, so a view with the right id but the wrong
        // class throws ClassCastException here, before the null check and without the missing-view
        // message
        LinearLayout bestTimeContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_best_time, view);
        // each null check guards the rest of the chain; a failure skips every later lookup and
        // drops to the throw after the nesting
        if (bestTimeContainer != null) {
            i = R.id.container_fri;
            // the seven day containers are fetched in the order fri, mon, sat, sun, thu, tue, wed,
            // so if both container_mon and container_wed are missing, only container_mon is
            // reported
            LinearLayout friContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_fri, view);
            if (friContainer != null) {
                i = R.id.container_mon;
                LinearLayout monContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_mon, view);
                if (monContainer != null) {
                    i = R.id.container_sat;
                    LinearLayout satContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_sat, view);
                    if (satContainer != null) {
                        i = R.id.container_sun;
                        LinearLayout sunContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_sun, view);
                        if (sunContainer != null) {
                            i = R.id.container_thu;
                            // container_thu is the sixth lookup; if it is missing, the five
                            // containers before it were found and the message names container_thu
                            LinearLayout thuContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_thu, view);
                            if (thuContainer != null) {
                                i = R.id.container_tue;
                                LinearLayout tueContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_tue, view);
                                if (tueContainer != null) {
                                    i = R.id.container_wed;
                                    LinearLayout wedContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_wed, view);
                                    if (wedContainer != null) {
                                        // heart icons come next in the same day order; reaching
                                        // this line means all eight containers were found
                                        i = R.id.image_view_heart_fri;
                                        ImageView friHeartIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_heart_fri, view);
                                        if (friHeartIcon != null) {
                                            i = R.id.image_view_heart_mon;
                                            ImageView monHeartIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_heart_mon, view);
                                            if (monHeartIcon != null) {
                                                i = R.id.image_view_heart_sat;
                                                ImageView satHeartIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_heart_sat, view);
                                                if (satHeartIcon != null) {
                                                    i = R.id.image_view_heart_sun;
                                                    ImageView sunHeartIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_heart_sun, view);
                                                    if (sunHeartIcon != null) {
                                                        i = R.id.image_view_heart_thu;
                                                        ImageView thuHeartIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_heart_thu, view);
                                                        if (thuHeartIcon != null) {
                                                            i = R.id.image_view_heart_tue;
                                                            ImageView tueHeartIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_heart_tue, view);
                                                            if (tueHeartIcon != null) {
                                                                i = R.id.image_view_heart_wed;
                                                                // wedHeartIcon is the fifteenth lookup and closes
                                                                // the heart icons: one best-time container plus
                                                                // seven containers and seven icons gives 15
                                                                ImageView wedHeartIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_heart_wed, view);
                                                                if (wedHeartIcon != null) {
                                                                    // the help icon is the sixteenth lookup, right after
                                                                    // the last heart icon
                                                                    i = R.id.image_view_help;
                                                                    ImageView helpIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_view_help, view);
                                                                    if (helpIcon != null) {
                                                                        // text_view_empty is the seventeenth lookup; from
                                                                        // here on every result is cast to TextView
                                                                        i = R.id.text_view_empty;
                                                                        TextView emptyText = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_empty, view);
                                                                        if (emptyText != null) {
                                                                            // only five labels are fetched here, fri to thu; the
                                                                            // tue and wed labels are fetched last, after
                                                                            // text_view_title, following the sorted order of the
                                                                            // ids
                                                                            i = R.id.text_view_fri;
                                                                            TextView friLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_fri, view);
                                                                            if (friLabel != null) {
                                                                                i = R.id.text_view_mon;
                                                                                // monLabel is the nineteenth lookup; labels and time
                                                                                // texts are both plain TextViews, so the casts
                                                                                // cannot tell a label id from a time id
                                                                                TextView monLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_mon, view);
                                                                                if (monLabel != null) {
                                                                                    i = R.id.text_view_sat;
                                                                                    TextView satLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_sat, view);
                                                                                    if (satLabel != null) {
                                                                                        i = R.id.text_view_sun;
                                                                                        TextView sunLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_sun, view);
                                                                                        if (sunLabel != null) {
                                                                                            i = R.id.text_view_thu;
                                                                                            TextView thuLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_thu, view);
                                                                                            if (thuLabel != null) {
                                                                                                // the seven time texts are lookups 23 to 29;
                                                                                                // reaching this line means all 22 earlier views
                                                                                                // exist
                                                                                                i = R.id.text_view_time_fri;
                                                                                                TextView friTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time_fri, view);
                                                                                                if (friTime != null) {
                                                                                                    i = R.id.text_view_time_mon;
                                                                                                    TextView monTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time_mon, view);
                                                                                                    if (monTime != null) {
                                                                                                        i = R.id.text_view_time_sat;
                                                                                                        TextView satTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time_sat, view);
                                                                                                        if (satTime != null) {
                                                                                                            i = R.id.text_view_time_sun;
                                                                                                            TextView sunTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time_sun, view);
                                                                                                            if (sunTime != null) {
                                                                                                                i = R.id.text_view_time_thu;
                                                                                                                TextView thuTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time_thu, view);
                                                                                                                if (thuTime != null) {
                                                                                                                    i = R.id.text_view_time_tue;
                                                                                                                    TextView tueTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time_tue, view);
                                                                                                                    if (tueTime != null) {
                                                                                                                        i = R.id.text_view_time_wed;
                                                                                                                        TextView wedTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_time_wed, view);
                                                                                                                        if (wedTime != null) {
                                                                                                                            // the title is the thirtieth lookup; a layout
                                                                                                                            // missing both text_view_title and text_view_tue
                                                                                                                            // reports only the title
                                                                                                                            i = R.id.text_view_title;
                                                                                                                            TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_title, view);
                                                                                                                            if (titleText != null) {
                                                                                                                                // tueLabel and wedLabel are the thirty-first and
                                                                                                                                // thirty-second lookups, the last ones before the
                                                                                                                                // binding is built
                                                                                                                                i = R.id.text_view_tue;
                                                                                                                                TextView tueLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_tue, view);
                                                                                                                                if (tueLabel != null) {
                                                                                                                                    i = R.id.text_view_wed;
                                                                                                                                    TextView wedLabel = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_view_wed, view);
                                                                                                                                    if (wedLabel != null) {
                                                                                                                                        // the root cast comes only after all 32 children are
                                                                                                                                        // found, so a root that is not a ConstraintLayout
                                                                                                                                        // throws ClassCastException only once every id
                                                                                                                                        // lookup has succeeded; arguments must keep the
                                                                                                                                        // constructor's order, where tueLabel and wedLabel
                                                                                                                                        // come last
                                                                                                                                        return new WeekScheduleBinding((ConstraintLayout) view, bestTimeContainer, friContainer, monContainer, satContainer, sunContainer, thuContainer, tueContainer, wedContainer, friHeartIcon, monHeartIcon, satHeartIcon, sunHeartIcon, thuHeartIcon, tueHeartIcon, wedHeartIcon, helpIcon, emptyText, friLabel, monLabel, satLabel, sunLabel, thuLabel, friTime, monTime, satTime, sunTime, thuTime, tueTime, wedTime, titleText, tueLabel, wedLabel);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // reached only when some check fails, since the success path returns inside the nesting;
        // getResourceName gives the package:type/entry name, so a missing time text for sat yields
        // a message ending in id/text_view_time_sat
        String resourceName = view.getResources().getResourceName(i);
        // only the first missing id is reported, so a layout lacking several views fails on one id
        // per attempt until all are present
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
