/*
 * Serializable wrapper around a KeySet. Equality and hash code are forwarded to the wrapped
 * delegate.
 */
package unnamed;

import java.io.Serializable;

public class SerializableDelegate extends WrapperBase2 implements Serializable, KeySet {
   private static final long serialVersionUID = -9215047833775013803L;

   public SerializableDelegate(KeySet delegate) {
      super(delegate);
   }

   @Override
   public boolean equals(Object other) {
      // The identity check makes the wrapper equal itself before the delegate is ever consulted.
      return other == this || this.delegate.equals(other);
   }

   @Override
   public int hashCode() {
      return this.delegate.hashCode();
   }
}
