package app.evrinia;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import androidx.annotation.RequiresApi;

/**
 * The typeface span of API 28, which takes a typeface rather than a family name.
 */
final class ApiCompat {

    private ApiCompat() {
    }

    @RequiresApi(28)
    static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
