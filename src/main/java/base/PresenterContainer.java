package base;

import androidx.appcompat.app.h0_2;

/**
 * Holds the presenter of a screen's host, so the screen's own presenter can reach it (the announcement dialog reaches
 * its activity's layout helper through it).
 */
public class PresenterContainer {
    public final h0_2 helper;

    public PresenterContainer(h0_2 helper) {
        this.helper = helper;
    }
}
