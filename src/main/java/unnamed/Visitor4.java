/*
 * Extends ValueVisitor2 with adding a ProfileHolder and removing a SecretKeyEnvelope.
 */
package unnamed;

public interface Visitor4 extends ValueVisitor2 {
   void addListener(ProfileHolder holder);

   void removeListener(SecretKeyEnvelope envelope);
}
