/*
 * Stand-in for com.instabug.fatalhangs.configuration.FileLister (in no file): the lister a cleanup request
 * names for its directory; its caller lists the directory itself, so it has no members.
 */
package com.instabug.fatalhangs.configuration;

public final class FileLister {
}
