/*
 * Immutable value holder that implements DelegateItem, with getId returning the id given at
 * construction. Its equals, hashCode and toString all cover the same five fields in declaration
 * order, so items with equal fields compare equal and hash alike.
 */
package messages;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class MessageApprove implements DelegateItem
{
   public final String id;

   @Override
   public final String getId()
   {
      return id;
   }

   public MessageApprove(
         final String id,
         final String firstName,
         final String lastName,
         final String avatarColorRes,
         final MessageApprovalStatus status)
   {
      // The id, avatarColorRes and status must be non-null, while firstName and lastName may be
      // null.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(avatarColorRes, "avatarColorRes");
      Intrinsics.checkNotNullParameter(status, "status");
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.avatarColorRes = avatarColorRes;
      this.status = status;
   }

   @Override
   public boolean equals(final Object o)
   {
      if (this == o)
      {
         return true;
      } else if (!(o instanceof final MessageApprove that))
      {
         return false;
      } else
      {
         // The nullable name fields go through the null-safe Intrinsics.areEqual, but status is
         // compared by identity rather than equals.
         return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.firstName, that.firstName) && Intrinsics.areEqual(this.lastName, that.lastName) && Intrinsics.areEqual(this.avatarColorRes, that.avatarColorRes) && this.status == that.status;
      }
   }

   public final String firstName;

   public final String lastName;

   public final String avatarColorRes;

   public final MessageApprovalStatus status;

   @Override
   public String toString()
   {
      return "MessageApprove(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", avatarColorRes=" + this.avatarColorRes + ", status=" + this.status + ")";
   }

   @Override
   public int hashCode()
   {
      // The id and status are hashed directly, relying on the constructor's null checks, while the
      // other three fields pass through i_2.f together with the running result and 31.
      int result = this.id.hashCode() * 31;
      result = i_2.f(this.firstName, result, 31);
      result = i_2.f(this.lastName, result, 31);
      result = i_2.f(this.avatarColorRes, result, 31);
      return this.status.hashCode() + result;
   }
}
