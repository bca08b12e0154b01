/*
 * Holds a lookup table from ArmPose ordinals to small case numbers 1 to 5, filled once when the
 * class initializes.
 */
package unnamed;

// Maps ArmPose ordinals to switch case indices; constants missing at runtime are skipped.
final class EnumOrdinalMap9 {
   /**
    * Sized to the runtime count of ArmPose constants, so any ordinal indexes it; entries not set
    * below stay 0.
    */
   static final int[] ORDINAL_MAP = new int[ArmPose.values().length];

   private static final String CLASS_ID = "CL_00002441";

   static {
      // Each assignment has its own try, so one missing constant does not stop the later entries
      // from being set.
      try {
         ORDINAL_MAP[ArmPose.FIRST_POSE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {

      }

      try {
         ORDINAL_MAP[ArmPose.SECOND_POSE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {

      }

      try {
         ORDINAL_MAP[ArmPose.THIRD_POSE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {

      }

      try {
         ORDINAL_MAP[ArmPose.FOURTH_POSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {

      }

      try {
         ORDINAL_MAP[ArmPose.FIFTH_POSE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {

      }

   }
}
