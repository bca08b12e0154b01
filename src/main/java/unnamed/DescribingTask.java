/*
 * Produces a text description of the block at a tile entity's position, for use as a Callable. It
 * reads the block's numeric id, then formats that id with the block's name and canonical class
 * name.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescribingTask implements Callable {
    private static final String CLASS_ID = "CL_00000343";
    final TileEntity tileEntity;

    DescribingTask(TileEntity c) {
        this.tileEntity = c;
    }

    public String describe() {
        int i = Box.getIdFromBlock(this.tileEntity.world.getBlockState(this.tileEntity.pos).getBlock());

        try {
            return String.format(StringDecoder.decode("NWNlNWQzYTA4N2ZlMzY0ZjQxYjRkZTlmYjk2NmEzNjE5ZTMwZWFlMGZkMTIySOSC"), new Object[] {Integer.valueOf(i), Box.getBlockById(i).getName(), Box.getBlockById(i).getClass().getCanonicalName()});
        } catch (Throwable throwable) {
            return StringDecoder.decode("NjczYzIwMjM4MGU0ZTIxZTI4MzA1NTFkOTFjZDJiMWFlNzI3MDhhOTYxSOSC") + i;
        }
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
