package com.symero.planyourgramScheduler;

/** A strategy (a label and its colour) of an account, as the old generation keeps it (absent from the tree; written from its callers). */
public class StrategyData {
    public static java.util.ArrayList<String> strtegyIds = new java.util.ArrayList<String>();
    public String instagramID, strategyId, strategyName, strategyColor, isOnServer;

    public StrategyData(String instagramID, String strategyId, String strategyName, String color, String isOnServer) {
        this.instagramID = instagramID;
        this.strategyId = strategyId;
        this.strategyName = strategyName;
        this.strategyColor = color;
        this.isOnServer = isOnServer;
    }
}
