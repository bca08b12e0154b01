/*
 * Callback that writes each tested byte, a fixed decoded text and the entry's index into a shared
 * builder. Successive calls build one joined list.
 */
package unnamed;

class ByteWriter2 implements ByteIntTester
{
    /**
     * Starts true and becomes false after the first entry, so only the first entry has no
     * separator before it.
     */
    private boolean active;

    final StringBuilder builder;
    final DataList dataList;

    ByteWriter2(final DataList dataList, final StringBuilder builder)
    {
        this.dataList = dataList;
        this.builder = builder;
        active = true;
    }

    @Override
    public boolean test(final byte this_byte, final int index)
    {
        // a separator goes before every entry except the first
        if (active)
            active = false;
        else
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));

        builder.append(this_byte);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));

        builder.append(index);

        // Always returns true, so it never signals a stop.
        return true;
    }
}
