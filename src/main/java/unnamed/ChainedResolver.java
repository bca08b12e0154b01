package unnamed;

public class ChainedResolver extends SlotMarker
{
	private static final String CLASS_ID = "CL_00000074";

	public ChainedResolver(Box instance)
	{
		/* Call the parent constructor */
		super(instance);
	}

	/**
	 * Places the default state above the targeted position when it qualifies,
	 * consuming one from the stack unless the widget's rules are satisfied.
	 */
	@Override
	public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) 
	{
		Payload payload = this.computeRotatedBox(world, widget, true);
		if (payload == null)
			return stack;
		if (payload.facing == HitType.BLOCK)
		{
			Vec3 pos = payload.getSettings();
			if (!world.isValidTarget(widget, pos))
				return stack;
			// Permission is checked for the neighbour in the hit direction.
			if (!widget.canMergeInto(pos.offset(payload.direction), payload.direction, stack))
				return stack;
			Vec3 abovePos = pos.up();
			KeyedStore state = world.getBlockState(pos);
			// Only still water (level 0) at the hit position qualifies; the new state goes one
			// block above it.
			if (state.getBlock() == Blocks.WATER && state.getBlock().getMetaFromState(state) == 0)
			{
				if (world.isAirBlock(abovePos))
				{
					world.setBlock(abovePos, this.box.getDefaultState());
					// The stack shrinks only when the widget's rules are unsatisfied; every early
					// return gives back the stack unchanged.
					if (!widget.abilities.hidden)
						stack.count--;
					widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
				}
			}
		}
		return stack;
	}

	/**
	 * Returns the colour for the given stack.
	 */
	@Override
	public int getColor(ItemStack stack, int index)
	{
		return ((ThinBlock) this.box).getRenderColor(this.box.getStateFromMeta(stack.getMetadata()));
	}
}
