package app.ui.view;

public final class MaskedCharSequence implements CharSequence {
   public final CharSequence source;

   public MaskedCharSequence(CharSequence source) {
      this.source = source;
   }

   @Override
   public char charAt(int index) {
      // Every position reads as '*', while length still matches the source so cursor and selection
      // offsets line up.
      return '*';
   }

   @Override
   public int length() {
      return this.source.length();
   }

   @Override
   public CharSequence subSequence(int start, int end) {
      // Wraps the source sub-range, so the text returned here stays masked.
      return new MaskedCharSequence(this.source.subSequence(start, end));
   }
}
