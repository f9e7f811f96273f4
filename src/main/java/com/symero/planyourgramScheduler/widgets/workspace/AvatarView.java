/*
 * Shows an image cropped into a circle, or a circle with a person's initials. The constructor sets
 * centre-crop scaling and rounds every corner by half the view's height. setNameInitials puts a
 * circle background and elevation on the view, takes the first letters of the first two
 * space-separated words of the name, uppercases them, and displays them through a new
 * InitialsDrawable.
 */
package com.symero.planyourgramScheduler.widgets.workspace;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.symero.planyourgramScheduler.R;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AvatarView extends ShapeableImageView {
    public AvatarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AvatarView(Context context, AttributeSet attributeSet, int defStyleAttr) {

        super(context, attributeSet, defStyleAttr);

        setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RelativeCornerSize 0.5 makes each radius half the height, so a square view becomes a
        // full circle.
        setShapeAppearanceModel(getShapeAppearanceModel().toBuilder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(new RelativeCornerSize(0.5f)).build());

    }

    public final void setNameInitials(String name) {
        setBackgroundResource(R.drawable.lite_bg_circle);
        setElevation(4.0f);
        // Splitting on one space with no limit keeps empty words: "  Ann" starts with an empty
        // word and gives no first initial, and "Ann  Lee" gives only "A" because the second word
        // is empty.
        List<String> words = StringsKt.split(name, new String[]{" "}, false, 0);
        String firstWord = CollectionsKt.firstOrNull(words);
        Object firstInitial = null;
        if (firstWord != null) {
            firstInitial = StringsKt.firstOrNull(firstWord);
        }
        if (firstInitial == null) {
            firstInitial = "";
        }
        // Up to two initials: first letters of the first and second words.
        String initials = "";
        // Example: "jane doe smith" yields "JD"; an empty name yields an empty string.
        int size = words.size();
        if (size != 0) {
            if (size != 1) {
                Object secondInitial = "";
                String secondWord = CollectionsKt.getOrNull(words, 1);
                if (secondWord != null) {
                    Character character = StringsKt.firstOrNull(secondWord);
                    if (character != null) {
                        secondInitial = character;
                    }
                }
                // Locale.ROOT keeps the uppercasing the same on every device locale.
                initials = ("" + firstInitial + secondInitial).toUpperCase(Locale.ROOT);
            } else {
                initials = String.valueOf(firstInitial).toUpperCase(Locale.ROOT);
            }
        }
        Context context = getContext();

        // A new drawable is set on each call, so its text follows the latest name.
        setImageDrawable(new InitialsDrawable(context, initials));

    }
}
