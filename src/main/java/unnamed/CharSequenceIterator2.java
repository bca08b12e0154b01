/*
 * Walks the linked CharNode chain of a CharDecoder from its head, returning each char in turn. It
 * also lets the caller unlink the node most recently returned.
 */
package unnamed;

import java.util.NoSuchElementException;

class CharSequenceIterator2 implements CharProvider {
   final CharDecoder decoder;
   CharNode next;
   CharNode cursor;

   CharSequenceIterator2(final CharDecoder decoder) {
      this.decoder = decoder;
      next = decoder.head;
   }

   @Override
   public char getSymbol() {
      if(CharDecoder.isEnd(next)) throw new NoSuchElementException();
      final char c = next.getValue();
      // Remembers the returned node for remove(); remove() clears it, so calling remove twice
      // without another getSymbol throws.
      cursor = next;
      // Iteration walks forward through next links, starting from the decoder's head.
      next = next.getNext();
      return c;
   }

   @Override
   public boolean hasNext() {
      return CharDecoder.hasValue(next);
   }

   @Override public void remove() {
      if(cursor == null) throw new IllegalStateException();
      decoder.unlink(cursor);
      cursor = null;
   }
}
