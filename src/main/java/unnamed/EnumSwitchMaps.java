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
      // Each slot maps a constant's ordinal to a case number starting at 1. A slot left at 0
      // matches no case. Sizing by values().length keeps every ordinal in range.
      try {
         // If a constant is gone at runtime, the NoSuchFieldError is swallowed so class setup
         // still finishes and that slot stays 0.
         modeKindIndex[ModeKind.ResourceLocation3.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         modeKindIndex[ModeKind.logger.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         stateKindIndex[DisplayModeFlag.classId.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         stateKindIndex[DisplayModeFlag.MODE_2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.EVENT_1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.EVENT_2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.EVENT_3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.EVENT_4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.EVENT_5.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.classId.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         eventKindIndex[EventKind.EVENT_7.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
