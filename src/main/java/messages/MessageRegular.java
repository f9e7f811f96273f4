/*
 * Immutable value holder that implements DelegateItem and carries a text message, two boolean
 * flags and an optional Kotlin Pair for createdAt. It exposes the id through getId. Its equals,
 * hashCode and toString cover all eight fields in the same order, so a change in any field,
 * including either flag, makes two items unequal.
 */
package messages;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRegular implements DelegateItem
{
   public final String id;

   @Override
   public final String getId()
   {
      return id;
   }

   public MessageRegular(
         final String id,
         final String firstName,
         final String lastName,
         final String avatarColorRes,
         final boolean hasChanges,
         final boolean isAuthor,
         final Pair createdAt,
         final String message)
   {
      // Only id, avatarColorRes and message are checked, so firstName, lastName and createdAt may
      // be null.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(avatarColorRes, "avatarColorRes");
      Intrinsics.checkNotNullParameter(message, "message");
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.avatarColorRes = avatarColorRes;
      this.hasChanges = hasChanges;
      this.isAuthor = isAuthor;
      this.createdAt = createdAt;
      this.message = message;
   }

   @Override
   public boolean equals(final Object o)
   {
      if (this == o)
      {
         return true;
      } else if (!(o instanceof MessageRegular))
      {
         return false;
      } else
      {
         final MessageRegular that = (MessageRegular)o;
         // Fields are checked in declaration order, and the first mismatch returns false at once.
         // Because createdAt is a Kotlin Pair, it is compared component by component.
         if (!Intrinsics.areEqual(this.id, that.id))
         {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, that.firstName))
         {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName))
         {
            return false;
         } else if (!Intrinsics.areEqual(this.avatarColorRes, that.avatarColorRes))
         {
            return false;
         } else if (this.hasChanges != that.hasChanges)
         {
            return false;
         } else if (this.isAuthor != that.isAuthor)
         {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt))
         {
            return false;
         } else
         {
            return Intrinsics.areEqual(this.message, that.message);
         }
      }
   }

   public final String firstName;

   public final String lastName;

   public final String avatarColorRes;

   public final boolean hasChanges;

   public final boolean isAuthor;

   public final Pair createdAt;

   public final String message;

   @Override
   public String toString()
   {
      return "MessageRegular(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", avatarColorRes=" + this.avatarColorRes + ", hasChanges=" + this.hasChanges + ", isAuthor=" + this.isAuthor + ", createdAt=" + this.createdAt + ", message=" + this.message + ')';
   }

   @Override
   public int hashCode()
   {
      // The id and message are hashed directly, which is valid only because the constructor
      // rejects null for both.
      int result = this.id.hashCode() * 31;
      result = i_2.f(this.firstName, result, 31);
      result = i_2.f(this.lastName, result, 31);
      result = i_2.f(this.avatarColorRes, result, 31);
      // Each boolean adds 1 or 0 before the multiply, so a running value of 10 with hasChanges
      // true becomes (10 + 1) * 31 = 341.
      result = (result + (this.hasChanges ? 1 : 0)) * 31;
      result = (result + (this.isAuthor ? 1 : 0)) * 31;
      // createdAt may be null, since the constructor accepts null, so
      // a null createdAt hashes as 0 here.
      result = ((this.createdAt == null ? 0 : this.createdAt.hashCode()) + result) * 31;
      return this.message.hashCode() + result;
   }
}
