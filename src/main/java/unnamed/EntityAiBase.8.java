package unnamed;

public class EntityAiBase extends BoatEntity {

	@Override
	public void handle(ParticleEmitter c) {
		super.handle(c);
		if(field.getState() == ActionState.SPAWN_SOMETIMES
				|| field.getState() == ActionState.SPAWN_ALWAYS) {
			if(c instanceof ConfigHolder) {
				// outside SPAWN_ALWAYS, only every other call on average spawns a child
				if(field.getState() == ActionState.SPAWN_ALWAYS || !random.nextBoolean()) {
					EntityAiBase child = new EntityAiBase(field);
					child.setParent(c);
					field.attachChild(c);
					child.attachTo(field.locate(new Vec3(child)), (Placement) null);
					
					child.setActive(true);
					if(c.isFull())
						child.setVisible(true);
					field.spawnChild(child);
					
					field.pickTarget((AbstractHighlightWidget) null, 1016, 
							new Vec3((int)posX, 
									(int)posY, 
									(int)posZ), 0);
				}
			}
		}
	}

	@Override
	public float getEyeHeight() {
		float eye = 1.74F;
		if (isFull()) {
			// Compound assignment narrows the double back to float, so a full entity's eye height
			// is about 0.93 instead of 1.74.
			eye -= 0.81D;
		}
		return eye;
	}

	@Override
	protected boolean isAllowedFor(ItemStack c) {
		// Restricted slots are refused only when full and rooted; every other case defers to the
		// superclass.
		return c.getSlotType() == SlotType.RESTRICTED && isFull() && hasRoot() ? false : super.isAllowedFor(c);
	}
}
