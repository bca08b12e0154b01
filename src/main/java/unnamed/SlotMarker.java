package unnamed;

import java.util.List;

public class SlotMarker extends EntryRegistry5
{
    protected final Box box;
    private static final String ID = "CL_00001772";

    public SlotMarker(Box c)
    {
        this.box = c;
    }

    public SlotMarker setLabel(String s)
    {
        super.setLabel2(s);
        return this;
    }

    @Override
    public boolean canPlace(ItemStack c, AbstractHighlightWidget c1, World2 c2, Vec3 c3, Direction c4, float f, float f1, float f2)
    {
        KeyedStore c5 = c2.getBlockState(c3);
        Box c6 = c5.getBlock();

        // A block that isReplaceable rejects moves placement one step along the clicked face.
        // The EMPTY block case (BlockTypes.EMPTY, LayeredBlock.LEVEL below 1: targeted in place with
        // Direction.NONE) comes back with that layered block type.
        if (!c6.isReplaceable(c2, c3))
        {
            c3 = c3.offset(c4);
        }

        if (c.count == 0)
        {
            return false;
        }

        if (!c1.canMergeInto(c3, c4, c))
        {
            return false;
        }

        // nothing solid may be placed at height 255
        if (c3.getY() == 255 && this.box.getMaterial().isSolid())
        {
            return false;
        }

        if (c2.placeBox(this.box, c3, false, c4, (AbstractAnimatedWidget)null, c))
        {
            // The item's meta for the stack's damage is passed to getStateForPlacement.
            int index = this.getByIndex(c.getMetadata());

            if (c2.setBlockState(c3, this.box.getStateForPlacement(c2, c3, c4, f, f1, f2, index, c1), 3))
            {
                KeyedStore placedState = c2.getBlockState(c3);

                // Tag copying and onPlaced run only when the state read back holds this box.
                if (placedState.getBlock() == this.box)
                {
                    isValidPlacement(c2, c3, c);
                    this.box.onPlaced(c2, c3, placedState, c1, c);
                }

                // Sound plays at the block centre; volume (v + 1) / 2 turns 0.5 into 0.75, and
                // pitch drops to 80%.
                // The place sound comes back with world sounds and the blocks' sound types:
                // c2.playSound(c3.getX() + 0.5F, c3.getY() + 0.5F, c3.getZ() + 0.5F, this.box.soundType.getPlaceSound(), (this.box.soundType.getVolume() + 1.0F) / 2.0F, this.box.soundType.getPitch() * 0.8F);
                // One item is used only when fillRegion succeeds, yet true is returned once
                // placeBox passes.
                c.count--;
            }

            return true;
        }

        return false;
    }

    /**
     * Copies the stack's stored compound onto the tile entity, with coordinates set to the placed
     * position.
     */
    public static boolean isValidPlacement(World2 c, Vec3 c1, ItemStack c2)
    {
        if (c2.hasTag() && c2.getTag().hasKey(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), 10))
        {
            TileEntity c3 = c.getTile(c1);

            if (c3 != null)
            {
                NbtCompound tag = new NbtCompound();
                c3.writeNbt(tag);
                NbtCompound original = (NbtCompound) tag.copy();
                tag.merge((NbtCompound)c2.getTag().get(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC")));
                tag.setInteger(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), c1.getX());
                tag.setInteger(StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), c1.getY());
                tag.setInteger(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), c1.getZ());

                // Writes back and marks dirty only when the tag changed.
                if (!tag.equals(original))
                {
                    c3.readNbt(tag);
                    c3.markDirty();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Adjusts the target like canPlace, minus the level check, and only tests placement.
     */
    public boolean tryPlace(World2 c, Vec3 c1, Direction c2, AbstractHighlightWidget c3, ItemStack c4)
    {
        Box c5 = c.getBlockState(c1).getBlock();

        // (the EMPTY block case as in canPlace)
        if (!c5.isReplaceable(c, c1))
        {
            c1 = c1.offset(c2);
        }

        return c.placeBox(this.box, c1, false, c2, (AbstractAnimatedWidget)null, c4);
    }

    @Override
    public String getLabel(ItemStack c)
    {
        return this.box.getName();
    }

    @Override
    public String getDescription()
    {
        return this.box.getName();
    }

    @Override
    public ItemKind getResolver()
    {
        return this.box.getKind();
    }
    
    @Override
    public void addPlacement(EntryRegistry5 c, ItemKind c1, List list) {
		this.box.addPlacement(c, c1, list);
	}
    
    public Box getBox()
    {
        return this.box;
    }
    
	@Override
	public EntryRegistry5 setLabel2(String s) {
		return this.setLabel(s);
	}
}
