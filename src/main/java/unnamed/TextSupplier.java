/*
 * Wraps a Biome as a Callable whose call returns the biome's text form by way of asText.
 */
package unnamed;

import java.util.concurrent.Callable;

final class TextSupplier
implements Callable {

    private static final String lookupKey = "CL_00000561";
    final Biome biome;

    TextSupplier(Biome biome) {
        this.biome = biome;
    }

    public String asText() {
        // String.valueOf turns a null biome into the text "null" rather than throwing.
        return String.valueOf(this.biome);
    }

    @Override
    public Object call() {
        return this.asText();
    }
}
