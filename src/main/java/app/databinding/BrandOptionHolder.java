/*
 * Wraps a single ProgressBarMediaBinding in a final field fixed at construction.
 */
package app.databinding;

public final class BrandOptionHolder implements j5.a {

    public final ProgressBarMediaBinding brandOption;

    public BrandOptionHolder(final ProgressBarMediaBinding brandOption) {
        this.brandOption = brandOption;
    }

}
