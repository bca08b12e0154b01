package unnamed;

// Appends each visited key and its char to a StringBuilder, with a separator
// between entries.
class CharAppender3 implements CharKeyMatcher
{

    /**
     * True only until the first entry is written; it suppresses the leading separator.
     */
    private boolean active;

    final BackingMap7 map;
    final StringBuilder builder;

    CharAppender3( BackingMap7 m, StringBuilder builder )
    {
        this.map = m;
        this.builder = builder;
        this.active = true;
    }

    @Override
    public boolean matchesKey( Object key, char mapKey )
    {
        // The separator is appended before every entry except the first.
        if( !this.active )
            this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        else
            this.active = false;

        // Each entry is the key, a second looked-up string, then the char.
        this.builder
            .append(key)
            .append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"))
            .append(mapKey);

        return true;
    }

}
