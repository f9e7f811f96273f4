/*
 * Builds a table once, at class load, indexed by ContainerType ordinal; it gives POST 1, STORY 2,
 * REEL 3 and any other constant 0.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeSwitchMap {
   public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

   static {
      // Sized from values() so every ordinal has a slot; slots not set below stay 0, which is also
      // the value a constant absent at runtime gets.
      int[] map = new int[ContainerType.values().length];
      try {
         map[ContainerType.POST.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         // constant missing at runtime
      }
      try {
         map[ContainerType.STORY.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         // constant missing at runtime
      }
      try {
         map[ContainerType.REEL.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         // constant missing at runtime
      }
      $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = map;
   }
}
