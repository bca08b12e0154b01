/*
 * Builds a text listing of key and char pairs in a shared StringBuilder, one callback per pair,
 * with a decoded separator placed between pairs.
 */
package unnamed;

class BuilderAppender implements CharKeyMatcher {

    final StringBuilder builder;
    final BackingMap7 backingSet;
    private boolean first;
    
    BuilderAppender(final BackingMap7 backingSet, final StringBuilder builder) {
        this.backingSet = backingSet;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean matchesKey(final Object key, final char value) {
        // The flag puts separators only between pairs: three calls give three pairs with two
        // separators and none before the first pair.
        if( this.first ) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }

        this.builder
            .append(key)
            .append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"))
            .append(value);
        return true;
    }
}
