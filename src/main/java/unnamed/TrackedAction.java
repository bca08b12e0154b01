/*
 * A block with one integer property ranging from 0 to 15 and starting at 0, stored one to one as
 * its metadata. On visitPair, if the block below is not solid, it calls emitBurst and removes
 * itself, then always passes on to the parent.
 */
package unnamed;

public class TrackedAction extends CenteredPillarBlock {
	
    
    public static final PropertyInteger DEFAULT_CODEC = PropertyInteger.create(StringDecoder.decode("MzE3NjI3OGJiNmQ3Mzk3N2M5N2IzMTgyZDEwN2RkYTJhMDFkYzNjN2EzNGY0SOSC"), 0, 15);
	
	private static final String ID = "CL_00002060";

	public TrackedAction() {
		this.setDefaultState(this.stateDefinition.getStore()
				.put(DEFAULT_CODEC, Integer.valueOf(0)));
	}
	
	// Drops and clears this block once the block below it is no longer solid.
	@Override
	public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box box) {
		if (!world.getBlockState(pos
				.below())
				.getBox()
				.getMaterial()
				.isSolid()) {
			this.emitBurst(world,
					pos, state, 0);
			world.removeBlock(pos);
		}
		super.visitPair(world,
				pos, state, box);
	}

	@Override
	public KeyedStore getStateFromMeta(int id) {
		// Metadata 7 gives the default state with the property set to 7.
		return this.getDefaultState()
				.put(DEFAULT_CODEC,
						Integer.valueOf(id));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		// The inverse of getStateFromMeta, reading the property back.
		return ((Integer) state
				.get(TrackedAction.DEFAULT_CODEC)).intValue();
	}

	@Override
	protected GroupedElements createBlockState() {
		// Registering the property here is what lets put and get use it.
		return new GroupedElements(this,
				new KeyedSource[] { TrackedAction.DEFAULT_CODEC });
	}
}
