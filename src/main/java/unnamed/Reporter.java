package unnamed;

/**
 * Block details for crash report sections: a block with its id and state value, a block state, and
 * the position they stand at. Kept apart from CrashSection, which needs no block classes.
 */
public class Reporter {
   public static void report(CrashSection section, Vec3 pos, Box box, int value) {
      // Each task is run at once by addDetail, so a task that throws is recorded as its throwable.
      int key = Box.encodeKey(box);
      section.addDetail(StringDecoder.decode("ZmE1Zjc0YjliYjQxNDljYWQ3MDU2YzE0MDFiYjRlZmNiY2Q1SOSC"), new FormatTask(key, box));
      section.addDetail(StringDecoder.decode("Mjg4ZmIyOWJiYzEwNDJiMDllNjZhNzc2MGFjNzQ3NGQ0MTRmNTM4NGYxYTA2SOSC"), new BinaryTextTask(value));
      section.addDetail(StringDecoder.decode("ZGI5M2FlNTE5Y2VlZGUwYjU2MzU5NDcyYjdlMmNlMTVjODdmZmRlSOSC"), new LazyNameTask(pos));
   }

   public static void addEntityInfo(CrashSection section, Vec3 pos, KeyedStore store) {
      section.addDetail(StringDecoder.decode("ODhmMTZjODM4MDRlZDlkMzc3ODZiZGFhZTRiZjJjMGQ4NzFiSOSC"), new ToStringCallable(store));
      section.addDetail(StringDecoder.decode("ZGI5M2FlNTE5Y2VlZGUwYjU2MzU5NDcyYjdlMmNlMTVjODdmZmRlSOSC"), new NamedCallable(pos));
   }
}
