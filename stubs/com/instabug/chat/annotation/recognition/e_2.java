/*
 * Stand-in for com.instabug.chat.annotation.recognition.e_2, R8's name (in no file, no library has it) of the
 * bug-report SDK's annotation shape kinds that a drawn stroke is matched against (shape.recognition.ShapeMatcher).
 */
package com.instabug.chat.annotation.recognition;

public enum e_2 {
    RECT,
    OVAL
}
