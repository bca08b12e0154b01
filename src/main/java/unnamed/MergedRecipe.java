/*
 * Builds a TagEntry2 that stores the primary emitter's name and, when given, the secondary's, then
 * sets a value string made from those names.
 */
package unnamed;

public class MergedRecipe extends TagEntry2 {
    private static final String classKey = "CL_00002377";

    public MergedRecipe(ParticleEmitter primary, ParticleEmitter secondary) {
        super(StringDecoder.decode("YzQ3Nzk0OWNkYjEzNjJiZjNjNjI3MDA5MjMwYWNhNTQ4NTljYjcxSOSC"));
        this.put(StringDecoder.decode("ZjQwODFmNjRlZmRhZjY5NDJmNDIyNWZhNzA2ZDc1MjNiMjI5ZmRjSOSC"), primary.getName());
        // A null secondary only skips its entry; primary must be non-null, since getName is called
        // on it in every case.
        if (secondary != null) {
            this.put(StringDecoder.decode("ZjljMzA3OTk5NmMzYmQwZmQ4NGJlMGE2NWZkNTliY2FkNmM4MTdjMzE3OTMxSOSC"), secondary.getName());
        }

        if (secondary != null) {
            // Both branches start with the same decoded prefix and the primary name; only the text
            // after the primary name differs.
            this.setValue(StringDecoder.decode("N2QyMGJhMTNlMzI2YTY1NDM5NmYxZDE4NzI3MDMwYzgzMDg2SOSC") + primary.getName() + StringDecoder.decode("NTU0NmEzOWU4ZDljNmY2MWM1YmUyODhkYWMxMzM2MWU1SOSC") + secondary.getName());
        } else {
            this.setValue(StringDecoder.decode("N2QyMGJhMTNlMzI2YTY1NDM5NmYxZDE4NzI3MDMwYzgzMDg2SOSC") + primary.getName() + StringDecoder.decode("NjdjNzkwZTVkMDllN2U1NDdjODlmMDgxMzIzN2Y1NTFiMjU0ODIxNjAyN2ZlSOSC"));
        }

    }
}
