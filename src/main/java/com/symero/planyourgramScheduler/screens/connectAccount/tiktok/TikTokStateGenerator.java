/*
 * Makes one 32-character random state String when the class loads; it stays the same every time it
 * is read while the process runs.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.tiktok;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;


public abstract class TikTokStateGenerator {
    public static final String state;

    static {
        CharRange lowercase = new CharRange('a', 'z');
        // The alphabet has 62 characters: the digits, then lowercase letters, then uppercase
        // letters.
        List characters = CollectionsKt.plus(new CharRange('0', '9'), CollectionsKt.plus(lowercase, new CharRange('A', 'Z')));
        SecureRandom secureRandom = new SecureRandom();
        IntProgression intRange = new IntRange(1, 32);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        IntIterator it = intRange.iterator();
        while (it.hasNext()) {
            it.nextInt();
            // Each of the 32 positions draws an index from 0 to 61 with SecureRandom; the loop
            // counter itself is unused.
            arrayList.add(Character.valueOf(((Character) characters.get(secureRandom.nextInt(characters.size()))).charValue()));
        }
        // The characters are joined with no separator, so the result is exactly 32 characters
        // long.
        state = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }
}
