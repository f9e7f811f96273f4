package com.symero.planyourgramScheduler;

/** A strategy grid cell of an account, as the old generation keeps it (absent from the tree; written from its callers). */
public class StrategyGridData {
    public static java.util.ArrayList<String> strtegyGridIds = new java.util.ArrayList<String>();
    public String instagramID, strategyId, strategyGridId, strategyName, strategyColor, isOnServer, isStory, isDeleted;

    public StrategyGridData(String instagramID, String strategyId, String strategyGridId, String strategyName,
                            String color, String isOnServer, String isStory, String isDeleted) {
        this.instagramID = instagramID;
        this.strategyId = strategyId;
        this.strategyGridId = strategyGridId;
        this.strategyName = strategyName;
        this.strategyColor = color;
        this.isOnServer = isOnServer;
        this.isStory = isStory;
        this.isDeleted = isDeleted;
    }

    public void setStrategyColor(String color) {
        this.strategyColor = color;
    }
}
