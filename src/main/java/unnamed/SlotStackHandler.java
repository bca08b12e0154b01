/*
 * Tile entity that holds at most one ItemStack and saves it to NBT under an encoded key. When
 * loading, a full saved stack tag is used first, and a stored item id is the fallback. Every
 * change goes through setStack, which also marks the entity dirty.
 */
package unnamed;

public class SlotStackHandler extends TileEntity {

    private ItemStack stack;

    private static final String classId = "CL_00000261";

    @Override
    public void readNbt(final NbtCompound compound) {
        super.readNbt(compound);
        // The stack tag only counts if the key holds type code 10.
        if (compound.hasKey(StringDecoder.decode("ZGU5N2JkMmExNDExZGZiMjY4N2QyNGY0YzA3MGMyNTYxNThmSOSC"), 10)) {
            this.setStack(ItemStack.load(compound.getCompoundTag(StringDecoder.decode("ZGU5N2JkMmExNDExZGZiMjY4N2QyNGY0YzA3MGMyNTYxNThmSOSC"))));
        }
        // Otherwise only an item id may be stored; build a single stack from it.
        else if (compound.getInteger(StringDecoder.decode("MjVjMjNiODAyYmYxZGZkOWVlYzk4NDYwMTQ4ZTA1YjJjMjc1YzQ1SOSC")) > 0) {
            this.setStack(new ItemStack(EntryRegistry5.getById(compound.getInteger(StringDecoder.decode("MjVjMjNiODAyYmYxZGZkOWVlYzk4NDYwMTQ4ZTA1YjJjMjc1YzQ1SOSC"))), 1, 0));
        }
    }

    @Override
    public void writeNbt(final NbtCompound compound) {
        super.writeNbt(compound);
        // A null stack writes no tag. On load, the stack is then left as it was unless an item id
        // is present.
        if (this.getStack() != null) {
            compound.setTag(StringDecoder.decode("ZGU5N2JkMmExNDExZGZiMjY4N2QyNGY0YzA3MGMyNTYxNThmSOSC"), this.getStack().save(new NbtCompound()));
        }
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public void setStack(final ItemStack stack) {
        this.stack = stack;
        this.markDirty();
    }
}
