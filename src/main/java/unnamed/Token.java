/*
 * An item that carries one block, held in box, and acts on the block the player targets. When box
 * is Blocks.AIR it empties a TINTED or MIRRORED block whose metadata is 0 and hands out
 * Items.WATER_BUCKET or Items.LAVA_BUCKET through pick. Otherwise canPlaceAt puts box next to the
 * hit face and the holder gets an empty Items.BUCKET back. Each path first needs a BLOCK hit, a
 * valid target and canMergeInto to pass.
 */
package unnamed;

public class Token extends EntryRegistry5{
    private Box box;
    private static final String TYPE_NAME = "CL_00000000";

    public Token(Box mat) {
        super();
        level = 1;
        box = mat;
        setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
        // True for the empty form, which picks blocks up instead of placing; it is also passed to
        // computeRotatedBox.
        boolean flag1 = box == Blocks.AIR;
        Payload result = computeRotatedBox(world, widget, flag1);
        if (result == null) {
            return stack;
        }
        if (result.facing == HitType.BLOCK) {
            Vec3 pos = result.getSettings();

            if (!world.isValidTarget(widget, pos)) {
                return stack;
            }
            
            if (flag1) {
                // The permission check uses the neighbour on the hit face, but the block that is
                // read and cleared is pos itself.
                if (!widget.canMergeInto(pos.offset(result.direction), result.direction, stack)) {
                    return stack;
                }

                final KeyedStore state = world.getBlockState(pos);
                Material flag = state.getBlock().getMaterial();
                // Only metadata 0 is taken; any other value falls through and returns the stack
                // unchanged.
                if (flag == Material.TINTED && state.getBlock().getMetaFromState(state) == 0) {

                    world.setAir(pos);
                    widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
                    return pick(stack, widget, Items.WATER_BUCKET);
                }

                if (flag == Material.MIRRORED && state.getBlock().getMetaFromState(state) == 0) {
                    world.setAir(pos);
                    widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);

                    return pick(stack, widget, Items.LAVA_BUCKET);

                }
            } else {
                if (box == Blocks.AIR) {
                    return new ItemStack(Items.BUCKET);
                }
                Vec3 pos1 = pos.offset(result.direction);
                if (!widget.canMergeInto(pos1, result.direction, stack)) {
                    return stack;
                }

                // canPlaceAt runs first, so with abilities.hidden the block is still placed, but
                // the original stack comes back and no stat is added.
                if (canPlaceAt(world, pos1) && !widget.abilities.hidden) {
                        widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);

                    return new ItemStack(Items.BUCKET);
                }
            }
        }

        return stack;
    }

    // Uses up one of the stack and hands out the result; drops it when the inventory cannot take it.
    private ItemStack pick(
            final ItemStack stack,
            final AbstractHighlightWidget widget,
            final EntryRegistry5 result
    ) {
        if (widget.abilities.hidden) {
            return stack;
        }
        // With a count of 1 the count drops to 0 and the whole stack becomes the result item; with
        // 3 it drops to 2 and the result goes to the inventory or the ground.
        if (--stack.count <= 0) {
            return new ItemStack(result);
        }
        if (!widget.inventory.canInsert(new ItemStack(result))) {
            widget.dropItem(new ItemStack(result, 1, 0), false);
        }
        return stack;
    }

    public boolean canPlaceAt(World2 worldIn, Vec3 pos) {
        if (box == Blocks.AIR) return false;
        Material flag = worldIn.getBlockState(pos).getBlock().getMaterial();
        boolean flag1 = !flag.isSolid();

        // Only an air block or a non-solid material can be replaced.
        if (!worldIn.isAirBlock(pos) && !flag1)
        {
            return false;
        }
        else if (worldIn.getProvider() instanceof BiomeSettings && box == Blocks.WATER)
        {
            // The contents evaporate: play a sound and show smoke instead of placing anything.
            int i = pos.getX();
            int j = pos.getY();
            int k = pos.getZ();
            // Pitch is 2.6 plus a random offset of at most 0.8 either way, so it lies between 1.8
            // and 3.4.
            worldIn.playSound(i + 0.5F, j + 0.5F, k + 0.5F, StringDecoder.decode("NWI0ODZjOTQ3ZmI3NjAzZTQxNjZlMzY0NTBlMDlmMTY4NzQ5NjFkZGVmM2EzSOSC"), 0.5F, 2.6F + (worldIn.random.nextFloat() - worldIn.random.nextFloat()) * 0.8F);

            for (int l = 0; l < 8; ++l) {
                worldIn.spawnParticles(ParticleType.SMOKE, (double)i + Math.random(), (double)j + Math.random(), (double)k + Math.random(), 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }
        else
        {
            // A non-solid block that is not a fluid is broken first, and only off the client.
            if (!worldIn.isClient && flag1 && !flag.isFluid())
            {
                worldIn.destroyBlock(pos, true);
            }

            worldIn.setBlock(pos, box.getDefaultState(), 3);
        }

        return true;
    }




}
