/*
 * Appends each key and byte value it receives to the StringBuilder it was given, writing a decoded
 * separator before every entry but the first and another decoded string between key and value.
 */
package unnamed;

class BuilderAppender3 implements KeyedByteAction 
{
    final StringBuilder builder;
    final BackingStore store;
    // true until the first entry has been appended; no separator goes before it
    private boolean enabled;
    
    BuilderAppender3 (final BackingStore aStore, final StringBuilder aBuilder)
    {
        store = aStore;
        builder = aBuilder;
        enabled = true;
    }

    @Override
    public boolean handle (final Object theKey, final byte theValue)
    {
        if (enabled)
        {
            enabled = false;
        }
        else
        {
            // Runs only from the second call on, so separators fall between entries, never first.
            builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }
        builder.append(theKey).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(theValue);
        // Returns true for every entry.
        return true;
    }
}
