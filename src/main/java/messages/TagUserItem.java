/*
 * Immutable value holder for a user reference made of a uuid, a numeric id and first and last
 * names. It provides field-wise equality, a matching hashCode and toString, and a display name
 * derived through FlowUtils.
 */
package messages;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TagUserItem
{
   public final String userUuid;
   public final int userId;
   public final String firstName;
   public final String lastName;

   /**
    * No argument is null-checked; hashCode hashes every field null-safely.
    */
   public TagUserItem(
         final String userUuid,
         final int userId,
         final String firstName,
         final String lastName)
   {
      this.userUuid = userUuid;
      this.userId = userId;
      this.firstName = firstName;
      this.lastName = lastName;
   }

   /**
    * The display name is recomputed on each call rather than stored, and it plays no part in
    * equals or hashCode.
    */
   public final String fullName()
   {
      return FlowUtils.getFullName(firstName, lastName);
   }

   @Override
   public boolean equals(final Object o)
   {
      if (this == o)
      {
         return true;
      } else if (!(o instanceof TagUserItem))
      {
         return false;
      } else
      {
         final TagUserItem that = (TagUserItem)o;
         // All four fields must match, so two items with the same uuid and userId but different
         // names are unequal. The uuid and names are compared null-safely, and userId is compared
         // as a primitive int.
         if (!Intrinsics.areEqual(this.userUuid, that.userUuid))
         {
            return false;
         } else if (this.userId != that.userId)
         {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, that.firstName))
         {
            return false;
         } else
         {
            return Intrinsics.areEqual(this.lastName, that.lastName);
         }
      }
   }

   @Override
   public int hashCode()
   {
      // userUuid and lastName are hashed null-safely, since neither is checked in the constructor.
      int result = Objects.hashCode(this.userUuid) * 31;
      result = i_2.b(this.userId, result, 31);
      result = i_2.f(this.firstName, result, 31);
      return Objects.hashCode(this.lastName) + result;
   }

   @Override
   public String toString()
   {
      return "TagUserItem(userUuid=" + this.userUuid + ", userId=" + this.userId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ')';
   }
}
