/*
 * Stand-in for com.instabug.library.visualusersteps.m_2, an R8-merged name of the bug-report SDK (in no file, not
 * served): the visual user steps' screenshot captor that capture2.CaptureSetup is given as its original captor.
 * No member of it is called.
 */
package com.instabug.library.visualusersteps;

public class m_2 {
}
