package com.instabug.library.sessionV3.ratingDialogDetection;

public interface RatingDialogListener {
}
