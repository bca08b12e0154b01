/*
 * Adapts a CharListener to CharAcceptor2 by forwarding each character with its delayed events and
 * always reporting it handled.
 */
package unnamed;

class CharEventHandler implements CharAcceptor2 {
   final CharListener delegate;

   CharEventHandler(CharListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean handleChar(char charIn, Object delayedEvents) {
      this.delegate.acceptChar(charIn, delayedEvents);
      return true;
   }
}
