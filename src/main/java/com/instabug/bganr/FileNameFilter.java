/*
 * Tests files against one naming rule, chosen by filterType when the filter is created. The rules
 * are an exact name of trace-bl.txt or trace-vld.txt, a directory named bg_anr, or a
 * case-sensitive name suffix of -sst, -vld, -osd or -bl.
 */
package com.instabug.bganr;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameFilter implements FileFilter {
    public final int filterType;

    public FileNameFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        boolean matched = false;
        switch (this.filterType) {
            case 0:
                return Intrinsics.areEqual(file.getName(), "trace-bl.txt");
            case 1:
                return Intrinsics.areEqual(file.getName(), "trace-vld.txt");
            case 2:
                // Only this rule checks the file type, so a regular file named bg_anr is rejected.
                return file.isDirectory() && Intrinsics.areEqual(file.getName(), "bg_anr") ? true : matched;
            case 3: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                // The false flag makes the suffix test case-sensitive, so report-SST does not
                // match.
                return StringsKt.endsWith(name, "-sst", false);
            }
            case 4: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                return StringsKt.endsWith(name, "-vld", false);
            }
            case 5: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                return StringsKt.endsWith(name, "-osd", false);
            }
            // Every other filterType value, including 6 and negatives, falls here: with filterType
            // 6, abc-bl matches while abc-bl.txt does not.
            default: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                return StringsKt.endsWith(name, "-bl", false);
            }
        }
    }
}
