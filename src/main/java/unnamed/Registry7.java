package unnamed;

public class Registry7 {
   private static Holder instance;
   private static Settings defaults;

   /**
    * Both getters return shared static fields, which are null until something assigns them.
    */
   public static Settings getDefaults() {
      return defaults;
   }

   public static Holder getInstance() {
      return instance;
   }

   public void reset() {
   }

   private void setup() {
   }
}
