/*
 * Holds three lookup arrays, one per enum type, that turn an enum constant's ordinal into a small
 * case number starting at 1, while constants not listed keep 0. Each array is sized to its enum's
 * constant count and filled once in the static initializer. Each assignment has its own try block,
 * so a constant missing at run time raises NoSuchFieldError and leaves only its own slot at 0,
 * with the other slots still filled.
 */
package unnamed;

// $FF: synthetic class
final class EnumSwitchMaps {
   // $FF: synthetic field
   static final int[] eventKindIndex = new int[EventKind.values().length];
   // $FF: synthetic field
   static final int[] modeKindIndex = new int[ModeKind.values().length];
   private static final String markerId = "CL_00001839";
   // $FF: synthetic field
   static final int[] stateKindIndex = new int[DisplayModeFlag.values().length];

   static {
      try {
         modeKindIndex[ModeKind.TOKEN_REJECTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         modeKindIndex[ModeKind.REQUEST_FAILED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         stateKindIndex[DisplayModeFlag.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         stateKindIndex[DisplayModeFlag.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.STREAM_STUB_MATCHED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.STREAM_STUB.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         // For example, eventKindIndex[EventKind.OS_TOO_OLD_PRIMARY.ordinal()] reads 3 whatever
         // that ordinal is, so lookups do not depend on the enum's declaration order.
         eventKindIndex[EventKind.OS_TOO_OLD_PRIMARY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.OS_TOO_OLD_SECONDARY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.PROPERTY_MISSING_READY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.PROPERTY_MISSING.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.STREAM_UNAVAILABLE_STATE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
