/*
 * Appends each byte-float pair to a shared StringBuilder as the key, a decoded separator, then the
 * value, with a decoded delimiter before every pair except the first.
 */
package unnamed;

class TextEntryWriter implements ByteFloatConsumer
{
    private boolean enabled;
    final StringBuilder builder;
    final BackingList7 list;

    TextEntryWriter(BackingList7 list, StringBuilder builder)
    {
        this.list     = list;
        this.builder  = builder;
        this.enabled  = true;
    }

    @Override
    public boolean accept(byte key, float value)
    {
        // The enabled flag marks the first pair, and clearing it here skips the leading delimiter
        // only once.
        if (this.enabled) this.enabled =
                                      false;
        else builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));

        builder.append(key);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(value);
        return true;
    }
}
