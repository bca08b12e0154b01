package unnamed;

public class RegistryElement extends SlotMarker {
	private static final String REGISTRY_NAME = "CL_00000068";

	public RegistryElement(final Box box) {
		super(box);
		this.setSize(0);
		this.setReady(true);
	}

	@Override
	public boolean canPlace(final ItemStack stack,

			final AbstractHighlightWidget widget,

			final World2 world,

			Vec3 pos,

			Direction direction,

			final float hitX,

			final float hitY,

			final float hitZ) {
		if (stack.count == 0) {

			return false;
		}
		if (!widget.canMergeInto(pos,

				direction, stack)) {

			return false;
		}
		KeyedStore store = world.getState(pos);

		Box targetBox = store.getBlock();
		// unless the clicked box is already this item's box, work on the neighbouring position
		if (targetBox != box
				&& direction

						 != Direction.DOWN) {
			pos = pos.offset(direction);
			store = world.getState(pos);

			targetBox = store.getBlock();
		}
		if (targetBox == box) {

			final int i = ((Integer) store.get(
					PaneBlock8.COUNT)).intValue();
			// Add a layer only while below eight, so the count never passes eight: 7 becomes 8,
			// while 8 falls through to ordinary placement.
			if (i <= 7) {
				final KeyedStore updated = store.put(
						PaneBlock8.COUNT, Integer.valueOf(
								i + 1));

				if (world.isAreaClear(
						box.getCollisionBox(world, pos, updated)) && world
						.setBlockState(pos, updated, 2)) {

					// The place sound comes back with the blocks' sound types (not in the build yet):
					// world.playSound(
					// pos.getX() + 0.5F,
					// pos.getY() + 0.5F,

					// pos.getZ() + 0.5F,

					// box.sound.getPlaceSound(),

					// (box.sound.getVolume() + 1.0F) / 2.0F,

					// box.sound.getPitch() * 0.8F);
					// One item is used up only after both the state change and the stacking check
					// succeed.
					--stack.count;

					return true;
				}
			}
		}

		// A full box or a failed stack falls back to ordinary placement.
		return super.canPlace(stack,
				widget, world, pos, direction, hitX, hitY, hitZ);
	}

	@Override
	public int getByIndex(final int i) {

		return i;
	}

}
