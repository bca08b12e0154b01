package unnamed;

import java.util.List;

public class FlowerBlock extends SlotMarker
{
    private static final String CLASS_ID = "CL_00002181";

    /**
     * Constructs the custom flower block.
     */
    public FlowerBlock()
    {
        super(Blocks.STANDING_BANNER);
        this.setLevel(16);
        setAnchor(ItemKind.DECORATION);
        setDirty(true);
        setStage(0);
    }

    /**
     * Places a flower block in the world.
     *
     * @param itemStack The player's item stack
     * @param player The player
     * @param world The world to place the block in
     * @param pos The block position
     * @param facing The block face
     */
    @Override
    public boolean canPlace(ItemStack itemStack, AbstractHighlightWidget player, World2 world, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ)
    {
        // The clicked block must be solid and the face must not be the bottom one.
        if (facing == Direction.DOWN)
        {
            return false;
        }

        Box block = world.getState(pos).getBlock();

        if (!block.getMaterial().isSolid())
        {
            return false;
        }

        Vec3 placePos = pos.offset(facing);

        if (!player.isTargetValid(placePos, facing, itemStack))
        {
            return false;
        }

        if (!Blocks.STANDING_BANNER.canPlaceAt(world, placePos))
        {
            return false;
        }

        // The client only reports success; the block is set and the stack is consumed on the
        // server side alone.
        if (world.isRemote)
        {
            return true;
        }

        KeyedStore state;

        // A top face gives a standing flower rotated to the player. Any side face gives a wall
        // flower facing away from it.
        if (facing == Direction.UP)
        {
            // Calculate the rotation based on player's orientation
            int rotation = MathUtil.floor((player.yaw + 180.0F) * 16.0F / 360.0F + 0.5D) & 15;
            // The yaw is turned into one of 16 steps and masked to 0..15. For example, yaw 0 gives
            // 180 * 16 / 360 + 0.5 = 8.5, which floors to 8, and yaw 90 gives 12.5, which floors
            // to 12.
            state = Blocks.STANDING_BANNER.getDefaultState().withProperty(PaneBlock2.VALUE_KEY, rotation);
        }
        else
        {
            state = Blocks.WALL_BANNER.getDefaultState().withProperty(PaneBlock2.material, facing);
        }

        world.setBlock(placePos, state, 3);

        // The count is only lowered once every check has passed and the block is set.
        itemStack.count--;

        // This is read only after setBlock, since the tile entity belongs to the block that was
        // just placed.
        TileEntity tileentity = world.getTileEntity(placePos);

        if (tileentity instanceof CellUtil)
        {
            ((CellUtil) tileentity).setOwner(itemStack);
        }

        return true;
    }

    /**
     * Gets the flower block summary.
     *
     * @param item The item stack
     * @return The summary
     */
    @Override
    public String getSummary(ItemStack item)
    {
        String s = StringDecoder.decode("ZWFmYmM2MGU4N2JhODliM2NjMDVhNzkwMjhhZjMzNzE3MzczNTkwZjdjSOSC");
        DyeColor dyecolor = this.getDyeColor(item);
        return Translations.format(s + dyecolor.getName() + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC"));
    }

    /**
     * Adds the info lines about a flower block.
     *
     * @param item The item stack
     * @param player The player
     * @param tips The list
     * @param advanced Whether to show advanced information
     */
    @Override
    public void layout(ItemStack item, AbstractHighlightWidget player, List tips, boolean advanced)
    {
        NbtCompound compound = item.getTag(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), false);

        if (compound != null && compound.hasKey(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC")))
        {
            ListTag nbttaglist = compound.getList(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 10);

            // At most the first six entries are listed. Entries whose element fails to parse still
            // count toward that limit.
            for (int i = 0; i < nbttaglist.size() && i < 6; ++i)
            {
                // Get the information about each flower
                NbtCompound compound1 = nbttaglist.getCompound(i);
                DyeColor dyecolor = DyeColor.byId(compound1.getInt(StringDecoder.decode("YmI2MGM0ZTk1MzY0NGNhMTJmYTRkZjRiNDEwMTNmMzliSOSC")));
                ModelElement element = ModelElement.fromNbt(compound1.getChild(StringDecoder.decode("NTY1MDc2OGQ1MDQ1M2U5NTdjMDhjYmU2MDY1NzY2NmU2YjlmMTE2ZmNiSOSC")));

                if (element != null)
                {
                    tips.add(Translations.format(
                        StringDecoder.decode("ZWFmYmM2MGU4N2JhODliM2NjMDVhNzkwMjhhZjMzNzE3MzczNTkwZjdjSOSC") + element.getName()
                            + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + dyecolor.getName()));
                }
            }
        }
    }

    /**
     * Gets the color to render at.
     *
     * @param item The item stack
     * @param layer The layer
     * @return The color rendered
     */
    @Override
    public int getColor(ItemStack item, int layer)
    {
        if (layer == 0)
        {
            // Layer 0 is always 0xFFFFFF, so it is drawn untinted. Other layers take the stack's
            // dye color.
            return 16777215;
        }

        return this.getDyeColor(item).getColorValue().rgb;
    }

    /**
     * Adds one item stack per dye color to the list.
     *
     * @param registry The entry registry
     * @param anchor The item anchor
     * @param contents The list that is added to
     */
    @Override
    public void addPlacement(EntryRegistry5 registry, ItemKind anchor, List contents)
    {
        for (DyeColor dyecolor : DyeColor.values())
        {
            contents.add(new ItemStack(registry, 1, dyecolor.getId()));
        }
    }

    /**
     * Gets the item kind of this block.
     */
    @Override
    public ItemKind getAnchor()
    {
        return ItemKind.DECORATION;
    }

    /**
     * Gets the actual dye color based on NBT and damage.
     *
     * @param item The item stack
     * @return The dye color
     */
    private DyeColor getDyeColor(ItemStack item)
    {
        NbtCompound compound = item.getTag(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), false);
        DyeColor dyecolor = null;

        // A color stored in the tag wins over the damage value. Damage is only the fallback when
        // the tag or its key is absent.
        if (compound != null && compound.hasKey(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC")))
        {
            dyecolor = DyeColor.byId(compound.getInt(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC")));
        }
        else
        {
            dyecolor = DyeColor.byId(item.getDamage());
        }

        return dyecolor;
    }
}
