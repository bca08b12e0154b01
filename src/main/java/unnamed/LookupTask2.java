package unnamed;

import java.util.concurrent.Callable;

class LookupTask2 implements Callable<String> {
    private static final String classId = "CL_00001216";

    final String cacheKey;
    final NbtCompound compound;

    LookupTask2(NbtCompound nbt, String key) {
        this.compound = nbt;
        this.cacheKey = key;
    }

    public String resolveKey() {
        Tag value = (Tag) this.compound.tags.get(this.cacheKey);
        // getId() must return a valid index into encodedNames; a null value throws
        // NullPointerException.
        return Tag.encodedNames[value.getId()];
    }

    @Override
    public String call() {
        return resolveKey();
    }
}
