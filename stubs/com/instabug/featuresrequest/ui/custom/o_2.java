/*
 * Stand-in for com.instabug.featuresrequest.ui.custom.o_2 (in no file), R8's name of the bug-report SDK's
 * feature requests' toolbar action listener: what a tap on an action (p_2) runs.
 */
package com.instabug.featuresrequest.ui.custom;

public interface o_2 {
    void a();
}
