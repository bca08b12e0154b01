package unnamed;

public class ChainedResolver extends NameList
{
	private static final String CLASS_ID = "CL_00000074";

	public ChainedResolver(Box instance)
	{
		/* Call the parent constructor */
		super(instance, false);
	}

	/**
	 * Places the default state above the targeted position when it qualifies,
	 * consuming one from the stack unless the widget's rules are satisfied.
	 */
	@Override
	public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) 
	{
		Payload payload = this.findPayload(world, widget, true);
		if (payload == null)
			return stack;
		if (payload.state == Mode.ACTIVE)
		{
			Vec3 pos = payload.getPos();
			if (!world.isValidTarget(widget, pos))
				return stack;
			// Permission is checked for the neighbour in the hit direction.
			if (!widget.accepts(pos.offset(payload.direction), payload.direction, stack))
				return stack;
			Vec3 abovePos = pos.above();
			KeyedStore state = world.getBlockState(pos);
			// Only an air block with level 0 at the hit position qualifies; the new state goes one
			// block above it.
			if (state.getBlock().getMaterial() == Material.AIR && ((Integer)state.get(BlockProperties.LEVEL)).intValue() == 0)
			{
				if (world.isClear(abovePos))
				{
					world.setBlock(abovePos, Palette.DEFAULT.createState());
					// The stack shrinks only when the widget's rules are unsatisfied; every early
					// return gives back the stack unchanged.
					if (!widget.rules.isSatisfied)
						stack.count--;
					widget.setIcon(Icons.TEXTURES[EntryRegistry5.getId(this)]);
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
		return Palette.DEFAULT.colorOf(Palette.DEFAULT.lookup(stack.getItem()));
	}
}
