/*
 * Holds a static instance and static default settings, which the two static getters return as they
 * are.
 */
package unnamed;

public class Registry7 {
   private static Registry7 instance;
   private static Settings defaults;

   public static Settings getDefaults() {
      return defaults;
   }

   public static Registry7 getInstance() {
      return instance;
   }

   public void reset() {
   }

   private void setup() {
   }
}
