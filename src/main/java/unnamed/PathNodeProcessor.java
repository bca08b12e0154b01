/*
 * Places a node entity on a side face: canPlace rejects the up and down faces, moves to the
 * neighbouring position on that side, checks that the creature allows the stack there, then builds
 * an entity chosen by owner2 and spawns it only when the world is not remote.
 */
package unnamed;

public class PathNodeProcessor extends EntryRegistry5
{
    private final Class owner2;
    private static final String __OBFID = "CL_00000038";

    public PathNodeProcessor(Class par1ClassInheritanceMultiMap)
    {
        owner2 = par1ClassInheritanceMultiMap;
        this.setAnchor(ItemKind.DEFAULT_NODE);
    }
    
    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget creature, World2 world, Vec3 position, Direction side, float hitX, float hitY, float hitZ)
	{
		if(side==Direction.DOWN)
		{
			return false;
		}
		else if(side==Direction.UP)
		{
			return false;
		}
		Vec3 pos = position.offset(side);
		if(!creature.canMergeInto(pos,side, stack))
		{
			return false;
		}
		AbstractBoundsEntity e = this.createNode(world, pos, side);
		if(e!=null && e.isPlaceable())
		{
			if(!world.isRemote)
			{
				world.spawnEntity(e);
			}
			stack.count--;
		}
		// Returns true once the creature check passes, even when no entity was built and the stack
		// count was left unchanged.
		return true;
	}
	
	private AbstractBoundsEntity createNode(World2 world, Vec3 position, Direction direction)
	{
		return owner2==RandomVariantEntity.class? new RandomVariantEntity(world,position,direction): owner2==HoveringCreature.class? new HoveringCreature(world,position,direction): null;
	}
}
