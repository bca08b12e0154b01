/*
 * Maps a mode string to a numeric level and a checked flag, and needsCheck reports whether either
 * one calls for checking. The constructor compares the string against five decoded constants in
 * turn.
 */
package unnamed;

public class ModeFlags {

    public int level = 1;
    public boolean checked = false;

    /**
     * A null mode throws NullPointerException. An unmatched mode is logged and keeps level 1 and
     * checked false.
     */
    public ModeFlags(String mode) {
        if (mode.equals(StringDecoder.decode("ODdkY2M1ZjYxNGNmZjBmNjljOTFmYTQ5YmJiYTYxNjVlZTBmSOSC"))) {
            level = 4;
        } else if (mode
                .equals(StringDecoder.decode("MmYxYjExOWI4ZTFiZDkzZWU2MTkyOWM3YTE1MzVhM2NlNTJjSOSC"))) {
            level = 2;
        } else if (mode
                .equals(StringDecoder.decode("NjY5ZWQwMjdiNmJmZDAwNWE3NGJhOWRlYWVjN2Y3NDc4NDYwMzkxSOSC"))) {
            checked = true;
        } else if (mode
                .equals(StringDecoder.decode("Njc1NTFjMzU1NjlkYjNkYTM3YzRkMGVhYjQ5ZWE2ZTBiNzVhMTBjSOSC"))) {
            level = 4;
            checked = true;
        } else if (mode
                .equals(StringDecoder.decode("Njg3MmM2YjhmNDUwOTI1NTU1YmVjOWNhMjVkZGFmZGY2NGRkNDE0ODRlNzI3SOSC"))) {
            level = 2;
            checked = true;
        } else {
            Log.warn(StringDecoder.decode("YWJhZjU0ODBlZjA4YTg5N2I4MGYzZmExMWE2YzgxNjQ2N2IySOSC")
                    + mode);
        }
    }

    /**
     * Returns true when level is 2 or 4, and otherwise returns checked, so the defaults give
     * false.
     */
    public boolean needsCheck() {
        return level != 2
                && level != 4
                ? checked
                : true;
    }
}
