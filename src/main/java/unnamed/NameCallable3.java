/*
 * Builds a text label for a tile entity when called: the ID that TileEntity.CLASS_TO_ID holds for
 * its runtime class, then a decoded separator, then the class's canonical name.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameCallable3 implements Callable {
    private static final String ID = "CL_00000341";
    final TileEntity registryName;

    NameCallable3(TileEntity tileEntity) {
        this.registryName = tileEntity;
    }

    public String getTypeName() {
        return (String)TileEntity.CLASS_TO_ID.get(this.registryName.getClass()) + StringDecoder.decode("NGM5ZTEzNDIyMTM4YWI0NDc1ZDg0M2I2YjI5ZDMzN2MyOTQ5NGVkNjQ4OGIzSOSC") + this.registryName.getClass().getCanonicalName();
    }

    @Override
    public Object call() {
        return this.getTypeName();
    }
}
