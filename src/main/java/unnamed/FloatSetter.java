/*
 * Copies each visited key and float value into the target collection through setFloat and keeps
 * the visit going.
 */
package unnamed;

class FloatSetter implements ObjectFloatVisitor {
   final BackingCollection2 target;

   FloatSetter(BackingCollection2 target) {
      this.target = target;
   }

   @Override
   public boolean accept(Object key, float value) {
      this.target.setFloat(key, value);
      return true;
   }
}
