/*
 * Block whose boolean state flag mirrors whether its tile entity holds a stack. insertStack stores
 * a one-item stack and sets the flag; the activation override with side and hit coordinates ejects
 * the stack and clears the flag, and breaking the block ejects it too. The flag maps to metadata 0
 * or 1, and the comparator output is derived from the stored item's registry id.
 */
package unnamed;

public class LootChestPlacement extends AbstractPlacement2
{
    public static final BooleanProperty HAS_LOOT = BooleanProperty.of(StringDecoder.decode("YzJiN2M5MDJjZjNiNjVkZWVkZDAzNWZhMDZmMmM5ZmVlNTEzMjNjSOSC"));
    private static final String SOURCE_ID = "CL_00000260";

    protected LootChestPlacement()
    {
        super(Material.SOLID);
        setDefaultState(this.defaultState().withProperty(HAS_LOOT, Boolean.valueOf(false)));
        this.setHandler(ItemKind.TYPED_VALUE); // tab chosen for this build
    }

    /**
     * Ejects the stored stack if the block holds one.
     */
    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget widget, Direction side, float hitX, float hitY, float hitZ)
    {
        boolean hasLoot = (Boolean) state.get(HAS_LOOT);

        if (hasLoot)
        {
            this.spawnLoot(world, pos, state);
            // The flag is cleared whenever it was set, even if spawnLoot found no stack or ran on
            // the client.
            world.setBlockState(pos, state.withProperty(HAS_LOOT, Boolean.valueOf(false)), 2);
            return true;
        }

        return false;
    }

    /**
     * Stores a single item of the given stack and marks the block as holding loot.
     */
    public void insertStack(World2 world, Vec3 pos, KeyedStore state, ItemStack stack)
    {
        if (!world.isRemote)
        {
            // Runs only on the server; if the tile entity is not a SlotStackHandler, neither the
            // stack nor the flag changes.
            TileEntity entity = world.getTileEntity(pos);

            if (entity instanceof SlotStackHandler)
            {
                ((SlotStackHandler)entity).setStack(new ItemStack(stack.getItem(), 1, stack.getDamage()));
                world.setBlockState(pos, state.withProperty(HAS_LOOT, Boolean.valueOf(true)), 2);
            }
        }
    }

    private void spawnLoot(World2 world, Vec3 pos, KeyedStore state)
    {
        if (!world.isRemote)
        {
            TileEntity entity = world.getTileEntity(pos);

            if (entity instanceof SlotStackHandler)
            {
                SlotStackHandler chest = (SlotStackHandler)entity;
                ItemStack itemstack = chest.getStack();

                if (itemstack != null)
                {
                    world.playEvent(1005, pos, 0);
                    world.playRecord(pos, (String) null);
                    // The slot is emptied before the item entity is spawned, so the stack cannot
                    // be ejected twice.
                    chest.setStack((ItemStack) null);
                    
                    float scale = 0.7F;
                    // With scale 0.7, X and Z fall in about [0.15, 0.85) of the block and Y in
                    // about [0.66, 1.36), so the item appears above the block's middle.
                    double moveX = world.rand.nextFloat() * scale + (1.0F - scale) * 0.5D;
                    double offsetY = 0.6D + (world.rand.nextFloat() * scale + (1.0F - scale) * 0.2D);
                    double moveZ = world.rand.nextFloat() * scale + (1.0F - scale) * 0.5D;
                    itemstack = itemstack.copy();
                    ConfigApplier entityitem = new ConfigApplier(world, (double)pos.getX() + moveX, (double)pos.getY() + offsetY, (double)pos.getZ() + moveZ, itemstack);
                    entityitem.spawn();
                    world.spawnEntity(entityitem);
                }
            }
        }
    }

    @Override
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state)
    {
        // Ejects the stored stack before the superclass handles removal.
        this.spawnLoot(world, pos, state);
        super.initEmitter(world, pos, state);
    }

    @Override
    public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float rand, int fortune)
    {
        if (!world.isRemote)
        {
            // Drops are handled only on the server, and fortune is always passed as 0.
            super.spawnParticles(world, pos, state, rand, 0);
        }
    }

    @Override
    public TileEntity find(World2 world, int meta)
    {
        // Ignores meta; the other methods only act when the tile entity is a SlotStackHandler.
        return new SlotStackHandler();
    }

    @Override
    public boolean isLocked()
    {
        return true;
    }

    @Override
    public int getComparatorLevel(World2 world, Vec3 pos)
    {
        TileEntity entity = world.getTileEntity(pos);
        int count = 0;

        if (entity instanceof SlotStackHandler)
        {
            SlotStackHandler chest = (SlotStackHandler)entity;
            ItemStack itemstack = chest.getStack();
            if (itemstack != null)
            {
                // Output is the item's id minus the RECORD id, plus one: the RECORD item itself
                // gives 1, an id two higher gives 3, and an empty slot gives 0.
                count = EntryRegistry5.getId(itemstack.getItem()) + 1;
                count -= EntryRegistry5.getId(Items.RECORD);
            }
        }

        return count;
    }

    @Override
    public int getLayer()
    {
        return 3;
    }

    @Override
    public KeyedStore getStateFromMeta(int meta)
    {
        // Any positive meta means loot, so meta 5 reads as true and is written back as 1.
        KeyedStore iblockdata = this.getDefaultState().withProperty(HAS_LOOT, Boolean.valueOf(meta > 0));
        return iblockdata;
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(KeyedStore state)
    {
        return ((Boolean) state.get(HAS_LOOT)).booleanValue() ? 1 : 0;
    }

    @Override
    protected GroupedElements createBlockState()
    {
        // HAS_LOOT is the only property this block's state carries.
        return new GroupedElements(this, HAS_LOOT);
    }
}
