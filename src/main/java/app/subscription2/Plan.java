package app.subscription2;

/**
 * A plan of the plans screen's header pager: its name, position, texts, colours, icon and the Play
 * product ids of its monthly and annual periods (none for the free plan).
 */
public abstract class Plan {
    public final String planName;
    public final int index;
    public final boolean isFree;
    public final int titleRes;
    public final int headlineRes;
    public final int descriptionRes;
    public final int planBackground;
    public final int icon;
    public final String monthlyProductId;
    public final String annualProductId;

    protected Plan(String planName, int index, boolean isFree, int titleRes, int headlineRes, int descriptionRes,
                   int planBackground, int icon, String monthlyProductId, String annualProductId) {
        this.planName = planName;
        this.index = index;
        this.isFree = isFree;
        this.titleRes = titleRes;
        this.headlineRes = headlineRes;
        this.descriptionRes = descriptionRes;
        this.planBackground = planBackground;
        this.icon = icon;
        this.monthlyProductId = monthlyProductId;
        this.annualProductId = annualProductId;
    }
}
