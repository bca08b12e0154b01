/*
 * Supplies, as a Callable, a text describing the metadata value of the block state at the stored
 * tile entity's position. Negative values are reported plainly, and other values together with
 * their binary digits. call simply delegates to formatValue, which reads the world again each time
 * it runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class BinaryFormatTask implements Callable {
    private static final String classId = "CL_00000344";

    final TileEntity tileEntity;

    BinaryFormatTask(TileEntity c) {
        this.tileEntity = c;
    }

    public String formatValue() {
        // The metadata of the block state standing at the tile entity's position.
        final KeyedStore c = this.tileEntity.world.getBlockState(this.tileEntity.pos);
        final int cmp = c.getBlock().getMetaFromState(c);
        // Negative values are reported without the binary form
        if (cmp < 0) {
            return StringDecoder.decode("MTliM2U1MWQ0OGYyOTUyOTExYzM4ODE1OTk5NjY5MTgxSOSC") + cmp + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC");
        }
        // The binary digits go through a format pattern and then a character substitution, and the
        // result is combined with the decimal value on the next line.
        final String s = String.format(StringDecoder.decode("OWExNzc0YTYyMGIyOWRjYjI4ZmMxYmJhZjJlNmI1NjRmNjlkMWVmSOSC"), Integer.toBinaryString(cmp)).replace(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"), StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC"));
        return String.format(StringDecoder.decode("ZGNhNWVlYWNiOTg2MmUzMTZmZjYwMGYxMzYxNDgyNTBlMmU0ZTRmNDczMWEzSOSC"), cmp, s);
    }

    @Override
    public Object call() {
        return this.formatValue();
    }
}
