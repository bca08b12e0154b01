package unnamed;

/** Comparing tags as the test-for command needs it. */
public class NbtUtil {

    /**
     * Whether everything in expected stands in actual: a compound's keys each match (actual may
     * hold more); with partialLists, each element of a list matches some element of actual's list
     * (an empty list only an empty list); any other tag is equal.
     */
    public static boolean tagsMatch(Tag expected, Tag actual, boolean partialLists) {
        if (expected == actual || expected == null) {
            return true;
        }
        if (actual == null || !expected.getClass().equals(actual.getClass())) {
            return false;
        }
        if (expected instanceof NbtCompound) {
            NbtCompound wanted = (NbtCompound) expected;
            NbtCompound held = (NbtCompound) actual;
            for (String key : wanted.keySet()) {
                if (!tagsMatch(wanted.get(key), held.get(key), partialLists)) {
                    return false;
                }
            }
            return true;
        }
        if (expected instanceof ListTag && partialLists) {
            ListTag wanted = (ListTag) expected;
            ListTag held = (ListTag) actual;
            if (wanted.isEmpty()) {
                return held.isEmpty();
            }
            for (int i = 0; i < wanted.size(); ++i) {
                boolean found = false;
                for (int j = 0; j < held.size() && !found; ++j) {
                    found = tagsMatch(wanted.get(i), held.get(j), partialLists);
                }
                if (!found) {
                    return false;
                }
            }
            return true;
        }
        return expected.equals(actual);
    }
}
