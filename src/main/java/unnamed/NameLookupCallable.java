package unnamed;

import java.util.concurrent.Callable;

class NameLookupCallable implements Callable {
    private static final String registryId = "CL_00001217";
    final int index;
    final NbtCompound tag;

    NameLookupCallable(NbtCompound c, int i) {
        this.tag = c;
        this.index = i;
    }

    public String lookupName() {
        // index must lie within Tag.encodedNames, else ArrayIndexOutOfBoundsException is thrown
        // when called.
        return Tag.encodedNames[this.index];
    }

    @Override
    public Object call() {
        return this.lookupName();
    }
}
