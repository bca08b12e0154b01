package unnamed;

public class Token extends EntryRegistry5{
    private Box box;
    private static final String TYPE_NAME = "CL_00000000";

    public Token(Box mat) {
        super();
        showInWidget = 1;
        box = mat;
        setCategory(Category.GENERAL);
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
        // True for the empty container, which picks up contents; any other box places its contents
        // instead.
        boolean flag1 = box == Boxes.DEFAULT;
        Payload result = computeRotatedBox(world, widget, flag1);
        if (result == null) {
            return stack;
        }
        if (result.kind == PayloadKinds.TARGET_A) {
            Vec3 pos = result.getSettings();

            if (!world.canPlace(widget, pos)) {
                return stack;
            }
            
            if (flag1) {
                if (!widget.canMerge(pos.offset(result.side), result.side, stack)) {
                    return stack;
                }

                final KeyedStore state = world.getBlock(pos);
                FlagSet2 flag = state.getMaterial().isEmpty2();
                // Picks up only when KEY_A is 0; any other value falls through and leaves the
                // stack unchanged.
                if (flag == FlagSet2.FLAG_A && (Integer) state.get(StateKeys.KEY_A) == 0) {

                    world.setPosition(pos);
                    widget.setSlot(UsageStats.ITEM_A[EntryRegistry5.getId(this)]);
                    return pick(stack, widget, Entries.FILLED_A);
                }

                if (flag == FlagSet2.FLAG_B && (Integer) state.get(StateKeys.KEY_A) == 0) {
                    world.setPosition(pos);
                    widget.setSlot(UsageStats.ITEM_A[EntryRegistry5.getId(this)]);

                    return pick(stack, widget, Entries.FILLED_B);

                }
            } else {
                if (box == Boxes.DEFAULT) {
                    return new ItemStack(Entries.EMPTY);
                }
                Vec3 pos1 = pos.offset(result.side);
                if (!widget.canMerge(pos1, result.side, stack)) {
                    return stack;
                }

                // canPlaceAt changes the world before the creative check, so creative players
                // still place; they just keep the full stack.
                if (canPlaceAt(world, pos1) && !widget.abilities.creative) {
                        widget.setSlot(UsageStats.ITEM_A[EntryRegistry5.getId(this)]);

                    return new ItemStack(Entries.EMPTY);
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
        if (widget.abilities.creative) {
            return stack;
        }
        // Decrement first: with a count of 1 the stack reaches 0 and is replaced outright by one
        // result item.
        if (--stack.count <= 0) {
            return new ItemStack(result);
        }
        if (!widget.inventory.canAccept(new ItemStack(result))) {
            widget.dropStack(new ItemStack(result, 1, 0), false);
        }
        return stack;
    }

    public boolean canPlaceAt(World2 worldIn, Vec3 pos) {
        if (box == Boxes.DEFAULT) return false;
        FlagSet2 flag = worldIn.getBlock(pos).getMaterial().isEmpty2();
        boolean flag1 = !flag.isSolid();

        // Fails only when the target is neither replaceable nor non-solid.
        if (!worldIn.isReplaceable(pos) && !flag1)
        {
            return false;
        }
        else if (worldIn.environment.isHot() && box == Boxes.LIQUID)
        {
            // The contents evaporate: play a sound and show smoke instead of placing anything.
            int i = pos.getX();
            int j = pos.getY();
            int k = pos.getZ();
            // Pitch is 2.6 plus up to ±0.8, the difference of two random floats, so it lies
            // between 1.8 and 3.4.
            worldIn.playSound(i + 0.5F, j + 0.5F, k + 0.5F, StringDecoder.decode("NWI0ODZjOTQ3ZmI3NjAzZTQxNjZlMzY0NTBlMDlmMTY4NzQ5NjFkZGVmM2EzSOSC"), 0.5F, 2.6F + (worldIn.random.nextFloat() - worldIn.random.nextFloat()) * 0.8F);

            // Eight particles at random points inside the target block.
            for (int l = 0; l < 8; ++l) {
                worldIn.spawnParticles(Particles.PARTICLE_A, (double)i + Math.random(), (double)j + Math.random(), (double)k + Math.random(), 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }
        else
        {
            // Only on the server, and only for non-solid, non-fluid blocks, before they are
            // overwritten.
            if (!worldIn.isClient && flag1 && !flag.isFluid())
            {
                worldIn.breakBlock(pos, true);
            }

            worldIn.setBlock(pos, box.toState(), 3);
        }

        return true;
    }




}
