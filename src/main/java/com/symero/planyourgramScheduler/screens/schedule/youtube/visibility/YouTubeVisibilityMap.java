/*
 * Builds a table once, at class load, indexed by YouTubeVisibility ordinal; it maps public to 1,
 * private to 2, unlisted to 3 and any other constant to 0.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.visibility;

import com.symero.planyourgramScheduler.data.model.media.YouTubeVisibility;

public abstract class YouTubeVisibilityMap {
   public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeVisibility;

   static {
      int[] map = new int[YouTubeVisibility.values().length];
      // public and private are Java keywords, so those two constants are looked up by name with
      // valueOf rather than referenced as fields.
      try {
         map[YouTubeVisibility.valueOf("public").ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         // constant missing at runtime
      }
      try {
         map[YouTubeVisibility.valueOf("private").ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         // constant missing at runtime
      }
      try {
         map[YouTubeVisibility.unlisted.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         // constant missing at runtime
      }
      $SwitchMap$com$symero$planyourgramScheduler$data$model$media$YouTubeVisibility = map;
   }
}
