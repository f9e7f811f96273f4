/*
 * DeleteLink is a stateless editor action shared through the single INSTANCE field; equals accepts
 * any DeleteLink, so a separately built copy still matches the singleton, and hashCode is a fixed
 * constant.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public final class DeleteLink implements EditorAction {
    public static final DeleteLink INSTANCE = new DeleteLink();
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteLink)) {
         return false;
      } else {
         DeleteLink that = (DeleteLink)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1672375032;
   }

   @Override
   public String toString() {
      return "DeleteLink";
   }
}
