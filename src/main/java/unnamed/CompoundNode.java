package unnamed;

public class CompoundNode extends PermissiveResolver {
	private static final String CLASS_ID = "CL_00000024";

	protected CompoundNode() {
		setAnchor(Anchor.DEFAULT);
	}
	
	@Override
	public ItemStack apply(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
		
		ItemStack result = new ItemStack(Items.ITEM, 1, world.resolveData(StringDecoder.decode("MDcwZjA3YTRhMzhiYTYxMDU1MWUwOGNkYzNhNDM3MjIzNTMxYTlkZGQxSOSC")));
		
		String key = StringDecoder.decode("YWZlODkwM2FjZTY0YzVlNjI5OTEzMjFkNjM3YjI5MWE4OTkySOSC")+result.getTranslationKey();
		
		MapDataState state = new MapDataState(key);
		world.register(key, state);
		state.dimension = 0;
		state.calculateCenter(widget.posX, widget.posZ, state.dimension);
		state.scale = (byte) world.dimension.nextId();
		state.markDirty();
		// one item of the used stack is consumed
		stack.count--;
		// When the last item is used up, the new item replaces the used stack outright. It then
		// skips both the inventory add and the usage stat below.
		if (stack.count <= 0) {
			return result;
		}
		// give the new item to the widget, dropping it if it does not fit
		if (!widget.inventory.add(result.copy())) {
			widget.drop(result, false);
		}
		widget.addStat(Stats.USED[ItemRegistry.getId(this)]);
		return stack;
	}

	/** Using the empty map (the use key) makes the filled map. */
	@Override
	public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
		return this.apply(stack, world, widget);
	}

}
