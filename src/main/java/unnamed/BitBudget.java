/*
 * Tracks a running byte total against a fixed limit and throws a RuntimeException as soon as a
 * charge pushes the total past it.
 */
package unnamed;

public class BitBudget
{
    public static final BitBudget ZERO = new TimestampHolder(0L);
    private final long limit;
    private long total;
    private static final String CLASS_ID = "CL_00001903";

    public BitBudget(long limit)
    {
        this.limit = limit;
    }

    public void charge(long bits)
    {
        // the running total is kept in bytes
        this.total += bits / 8L;
        // A total exactly at the limit passes; when the check fails, the raised total is kept.
        if (this.total > this.limit)
        {
            throw new RuntimeException(StringDecoder.decode("NWE0ODY1ZjNmYmVlZjlmZWNlZjA0YTg4YzkwNDRiNWRlMjgzSOSC") + this.total + StringDecoder.decode("ZDk0ZjJlZTAzMjBiNmE4YTViZmZkYjhlMWNiNTgxZjQwZjIwSOSC") + this.limit);
        }
    }
}
