package app.divider;

/** The screen that the industry list's rows of this kind belong to (the industry picker). */
public interface BrandIndustryCallback {
}
