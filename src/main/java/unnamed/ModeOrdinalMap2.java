/*
 * Maps each Mode4 constant's ordinal to a switch case number, FIRST to FOURTH becoming 1 to 4.
 */
package unnamed;

// Ordinal lookup table for switches over Mode4
final class ModeOrdinalMap2
{
   /**
    * Unassigned slots stay 0.
    */
   static final int[] modeOrdinals = new int[Mode4.values().length];
   private static final String __OBFID = "CL_00002487";

   static
   {
      // A separate try per constant means a missing one (NoSuchFieldError) leaves only its own
      // slot at 0.
      try
      {
         modeOrdinals[Mode4.FIRST.ordinal()] = 1;
      }
      catch (NoSuchFieldError e)
      {
         ;
      }

      try
      {
         modeOrdinals[Mode4.SECOND.ordinal()] = 2;
      }
      catch (NoSuchFieldError e)
      {
         ;
      }

      try
      {
         modeOrdinals[Mode4.THIRD.ordinal()] = 3;
      }
      catch (NoSuchFieldError e)
      {
         ;
      }
      
      try
      {
         modeOrdinals[Mode4.FOURTH.ordinal()] = 4;
      }
      catch (NoSuchFieldError e)
      {
         ;
      }

   }
}
