package com.symero.planyourgramScheduler;

/** A strategy (a label and its colour) of an account, as the old generation keeps it (absent from the tree; written from its callers). */
public class StrategyData {
    public String instagramID, strategyId, strategyName, color, isOnServer;

    public StrategyData(String instagramID, String strategyId, String strategyName, String color, String isOnServer) {
        this.instagramID = instagramID;
        this.strategyId = strategyId;
        this.strategyName = strategyName;
        this.color = color;
        this.isOnServer = isOnServer;
    }
}
