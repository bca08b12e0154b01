/*
 * Writes each object and short value it is given into the shared builder as a pair: a decoded
 * separator goes between entries, and a decoded delimiter goes between object and number. The
 * first flag lives in the instance, so each new listing needs a fresh instance.
 */
package unnamed;

class PairAppender3
    implements ShortKeyChecker
{
    final StringBuilder builder;
    final DataTable table;
    private boolean first;
    
    PairAppender3(final DataTable table, final StringBuilder builder) {
        this.table = table;
        this.builder = builder;
        this.first = true;
    }
    
    @Override
    public boolean check(final Object o, final short n) {
        // separator goes before every entry except the first
        if (this.first) {
            this.first = false;
        }
        else {
            this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }
        this.builder.append(o).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(n);
        // Returns true on every call, whatever the input.
        return true;
    }
}
