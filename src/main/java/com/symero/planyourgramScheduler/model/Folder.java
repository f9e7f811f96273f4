package com.symero.planyourgramScheduler.model;

/** Gson model of the old scheduler API (absent from the tree; written from its callers). */
public class Folder {
}
