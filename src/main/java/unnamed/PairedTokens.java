/*
 * Builds a tagged entry that stores the names of an open and a close emitter under two decoded
 * keys, each only when that emitter is given.
 */
package unnamed;

public class PairedTokens extends TagEntry2 {

    private static final String ID = "CL_00002376";

    public PairedTokens(final ParticleEmitter open, final ParticleEmitter close) {
        super(StringDecoder.decode("MjRmZDgxZjZiNTY1YjZkMDIyZjZmZTkxMjM3NjAzYmQ4SOSC"));
        // A null emitter leaves its key out instead of storing a null name.
        if (open != null) {
            put(StringDecoder.decode("ZjQwODFmNjRlZmRhZjY5NDJmNDIyNWZhNzA2ZDc1MjNiMjI5ZmRjSOSC"), open.getName());
        }
        if (close != null) {
            put(StringDecoder.decode("YTczYzRjMDRjOGJhMjI3MzNkZWM1NzAzOTJhM2UwMmFhYjUwMjAxNDcwSOSC"), close.getName());
        }
    }
}
