/*
 * Places a skull block at the air position next to the context position, in a randomly chosen
 * horizontal direction, fills its tile entity from the stack and uses up one item. generateLayer
 * records in the updated field whether placement was allowed. decorate reads that field afterward
 * to choose which world event to play, so it depends on generateLayer having run first.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * Places a skull in front of the source, copying the stack's skull type or GameProfile onto it.
 */
final class SkullProfileUpdater extends TerrainFeatureGenerator
{
	/**
	 * Set to false when placement is refused, and decorate chooses its event from it.
	 */
	private boolean updated = true;
    
    private static final String ID = "CL_00002278";

    @Override
    protected ItemStack generateLayer(final Context8 context, ItemStack stack)
    {
        final World2 world   = context.getWorld();
        final Direction facing = Directions.randomHorizontal(context.getRandom());
        final Vec3 pos = context.getPos().offset(facing);
        final MultiBoundsBlock block = ModBlocks.MULTI_BOUNDS;

        // The target must be air and the block must accept the stack, otherwise nothing is placed
        // and no item is used.
        if (world.isAir(pos) && block.canPlace(world, pos, stack))
        {
            // Only the server side changes blocks and the stack count, so on the client this
            // branch does nothing and updated keeps its value.
            if (!world.isRemote)
            {
                world.setBlockState(pos, block.getDefaultState().withProperty(MultiBoundsBlock.FACING, Direction.UP),
                        3);
                TileEntity tile = world.getTileEntity(pos);

                // If the placed block has no skull tile entity, the stack is still decremented
                // below.
                if (tile instanceof SkullTileEntity)
                {
                    // metadata 3 is the player skull, which carries a profile
                    if (stack.getMetadata() == 3)
                    {
                        GameProfile profile = null;

                        if (stack.hasTagCompound())
                        {
                            final NbtCompound nbt = stack.getTagCompound();
                            // A compound under this key is read as a full profile, and a string
                            // under it becomes a profile with only a name and a null UUID. With
                            // neither, the profile stays null.
                            if (nbt.hasKey(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 10))
                            {
                                profile = NbtUtils.readGameProfile(nbt.getCompoundTag(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")));
                            } else if (nbt.hasKey(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 8))
                            {
                                profile = new GameProfile((UUID)null, nbt.getString(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")));
                            }
                        }
                        
                        ((SkullTileEntity)tile).setPlayerProfile(profile);
                    } else
                    {
                    	((SkullTileEntity)tile).setSkullType(stack.getMetadata());
                    }

                    ((SkullTileEntity)tile).setRotation(facing.rotateY().getHorizontalIndex() * 4);
                    ModBlocks.MULTI_BOUNDS.onPlaced(world, pos, (SkullTileEntity) tile);
                }

                // This runs after every server-side placement, so each placed block costs exactly
                // one item.
                --stack.count;
            }
        } else
        {
        	this.updated = false;
        }
        return stack;
    }

    @Override
    protected void decorate(final Context8 context)
    {
    	// The two event ids separate a successful placement from a refused one.
    	if (this.updated)
    	{
    		context.getWorld().playEvent(1000, context.getPos(), 0);
    	} else
    	{
    		context.getWorld().playEvent(1001, context.getPos(), 0);
    	}
    }
}
