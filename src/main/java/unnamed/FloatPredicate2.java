/*
 * Passes each tested float and object pair into the target context and always returns true.
 */
package unnamed;

class FloatPredicate2 implements Predicate2 {
   final Context2 target;

   FloatPredicate2(Context2 target) {
      this.target = target;
   }

   @Override
   public boolean test(float value, Object object) {
      this.target.put(value, object);
      return true;
   }
}
