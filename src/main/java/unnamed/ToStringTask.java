/*
 * Holds a generator and two ints so the work can run as a Callable. Its call returns the text form
 * of IntPair.pack applied to the two ints.
 */
package unnamed;

import java.util.concurrent.Callable;

class ToStringTask implements Callable {
    private static final String logger = "CL_00000507";
    final int index;
    final int ResourceLocation3;
    final StructureGenerator4 generator;

    ToStringTask(StructureGenerator4 generator, int n, int n2) {
        this.generator = generator;
        this.index = n;
        this.ResourceLocation3 = n2;
    }

    public String describe() {
        // The index is passed as the first argument to pack and ResourceLocation3 as the second.
        return String.valueOf(IntPair.pack(this.index, this.ResourceLocation3));
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
