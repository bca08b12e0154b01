/*
 * Accepts every character as a CharMatcher while remembering, in a flag that never resets, whether
 * any was in the decoder.
 */
package unnamed;

// Just keeps track of whether there is any match
class CharMatchTracker implements CharMatcher {
    
    boolean matched;
    final CharDecoder decoder;
    
    CharMatchTracker(CharDecoder decoder) {
        this.decoder = decoder;
        this.matched = false;
    }
    
    @Override
    public boolean matches(char c) {
        if (this.decoder.contains(c)) {
            this.matched = true;
        }
        // Acceptance never depends on the decoder.
        return true;
    }
    
    public boolean getMatched() {
        return this.matched;
    }
}
