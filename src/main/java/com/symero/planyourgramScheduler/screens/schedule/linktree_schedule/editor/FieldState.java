/*
 * Immutable state of one text field in the link editor: the current input, an optional error
 * resource, and fixed title and hint resources. The short constructor starts a field with empty
 * input and no error. copy replaces only the input and the error, so titleRes and hintRes keep
 * their first values. Equality and hashing cover all four fields.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import kotlin.jvm.internal.Intrinsics;

public final class FieldState {
   public final String input;
   /**
    * Null means the field has no error; equals treats null as a value of its own, and hashCode
    * counts it as 0.
    */
   public final Integer errorTitleRes;
   public final int titleRes;
   public final int hintRes;

   public FieldState(int titleRes, int hintRes) {
      this("", null, titleRes, hintRes);
   }

   public FieldState(String input, Integer errorTitleRes, int titleRes, int hintRes) {
      Intrinsics.checkNotNullParameter(input, "input");
      this.input = input;
      this.errorTitleRes = errorTitleRes;
      this.titleRes = titleRes;
      this.hintRes = hintRes;
   }

   // Copies the state with a new input and error, keeping the title and hint resources.
   public static FieldState copy(FieldState state, String input, Integer errorTitleRes) {
      int titleRes = state.titleRes;
      int hintRes = state.hintRes;
      // A null input fails here, before the constructor runs the same check again.
      Intrinsics.checkNotNullParameter(input, "input");
      return new FieldState(input, errorTitleRes, titleRes, hintRes);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldState)) {
         return false;
      } else {
         FieldState that = (FieldState)other;
         if (!Intrinsics.areEqual(this.input, that.input)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorTitleRes, that.errorTitleRes)) {
            return false;
         } else if (this.titleRes != that.titleRes) {
            return false;
         } else {
            return this.hintRes == that.hintRes;
         }
      }
   }

   @Override
   public int hashCode() {
      int inputHash = this.input.hashCode();
      int errorHash = this.errorTitleRes == null ? 0 : this.errorTitleRes.hashCode();
      return ((inputHash * 31 + errorHash) * 31 + Integer.hashCode(this.titleRes)) * 31 + Integer.hashCode(this.hintRes);
   }

   @Override
   public String toString() {
      return "FieldState(input=" + this.input + ", errorTitleRes=" + this.errorTitleRes + ", titleRes=" + this.titleRes + ", hintRes=" + this.hintRes + ')';
   }
}
