/*
 * Stand-in for R8's merged name com.instabug.survey.ui.custom.c_2 (in no file): the listener of the survey
 * screens' star rating bar (RatingAbstractView), told each rating given.
 */
package com.instabug.survey.ui.custom;

public interface c_2 {
    void z(float rating);
}
