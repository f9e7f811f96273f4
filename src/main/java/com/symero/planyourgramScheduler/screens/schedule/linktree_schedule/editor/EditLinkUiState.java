/*
 * Immutable snapshot of the link editor screen: a change flag, the title and URL field states, and
 * an edit-mode flag. copy$default builds a changed copy from a bitmask. equals and hashCode
 * compare all four fields by value, so two snapshots with the same contents count as equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import kotlin.jvm.internal.Intrinsics;

public final class EditLinkUiState {
   public final boolean hasChanges;
   public final FieldState titleState;
   public final FieldState urlState;
   public final boolean isEditMode;

   public EditLinkUiState(boolean hasChanges, FieldState titleState, FieldState urlState, boolean isEditMode) {
      // Both field states are required; a null fails here with the parameter's name instead of
      // later, when hashCode or toString dereferences it.
      Intrinsics.checkNotNullParameter(titleState, "titleState");
      Intrinsics.checkNotNullParameter(urlState, "urlState");
      this.hasChanges = hasChanges;
      this.titleState = titleState;
      this.urlState = urlState;
      this.isEditMode = isEditMode;
   }

   // Each set bit in the mask keeps the state's own value instead of the argument; isEditMode is kept only with bit 8, else false.
   public static EditLinkUiState copy$default(EditLinkUiState state, boolean hasChanges, FieldState titleState, FieldState urlState, int mask) {
      if ((mask & 1) != 0) {
         hasChanges = state.hasChanges;
      }

      if ((mask & 2) != 0) {
         titleState = state.titleState;
      }

      if ((mask & 4) != 0) {
         urlState = state.urlState;
      }

      // Example: mask 7 keeps hasChanges, titleState and urlState from the state but still yields
      // isEditMode false; only a mask with bit 8 set, such as 15, carries edit mode over.
      boolean isEditMode = (mask & 8) != 0 ? state.isEditMode : false;
      Intrinsics.checkNotNullParameter(titleState, "titleState");
      Intrinsics.checkNotNullParameter(urlState, "urlState");
      return new EditLinkUiState(hasChanges, titleState, urlState, isEditMode);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditLinkUiState)) {
         return false;
      } else {
         EditLinkUiState that = (EditLinkUiState)other;
         if (this.hasChanges != that.hasChanges) {
            return false;
         } else if (!Intrinsics.areEqual(this.titleState, that.titleState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.urlState, that.urlState)) {
            return false;
         } else {
            return this.isEditMode == that.isEditMode;
         }
      }
   }

   @Override
   public int hashCode() {
      int changesHash = this.hasChanges ? 1 : 0;
      int titleHash = this.titleState.hashCode();
      // Folds the fields in declaration order with multiplier 31, booleans counting as 1 or 0; for
      // example, hasChanges true and isEditMode false give ((31 + titleHash) * 31 + urlHash) * 31.
      return ((changesHash * 31 + titleHash) * 31 + this.urlState.hashCode()) * 31 + (this.isEditMode ? 1 : 0);
   }

   @Override
   public String toString() {
      return "EditLinkUIState(hasChanges=" + this.hasChanges + ", titleState=" + this.titleState + ", urlState=" + this.urlState + ", isEditMode=" + this.isEditMode + ')';
   }
}
