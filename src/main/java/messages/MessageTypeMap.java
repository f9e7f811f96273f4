/*
 * Builds, once at class load, a table that maps each MessageType ordinal to a small case number.
 */
package messages;

import com.symero.planyourgramScheduler.data.model.media.MessageType;

/**
 * Maps {@link MessageType} ordinals to switch case indices.
 */
public abstract class MessageTypeMap
{
   public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$media$MessageType;

   static
   {
      int[] map = new int[MessageType.values().length];
      // If a constant is missing at run time, the NoSuchFieldError is swallowed so class
      // initialization still completes, and that slot keeps the value 0, like any unlisted
      // constant.
      try
      {
         map[MessageType.messages.ordinal()] = 1;
      } catch (NoSuchFieldError e)
      {
      }
      try
      {
         map[MessageType.approvals.ordinal()] = 2;
      } catch (NoSuchFieldError e)
      {
      }
      $SwitchMap$com$symero$planyourgramScheduler$data$model$media$MessageType = map;
   }
}
