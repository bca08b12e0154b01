package unnamed;

public class EntityAiBase extends BoatEntity {

	@Override
	protected boolean shouldSkip() {
		// Skips whenever state flag 14 holds anything other than 1.
		return !this.isReady8();
	}

	@Override
	public void onEvent(byte id) {
		if (id == 16) {
			if (!this.isSilent()) {
				// Centered on the origin block via the +0.5 offsets; volume falls between 1.0 and
				// 2.0, pitch between 0.3 and 1.0.
				this.level.playSound(this.originX + 0.5D, this.originY + 0.5D, this.originZ + 0.5D,
						StringDecoder.decode("NGVmYzkxM2VlZDgyNjE5Mzc5MjM3YTA1ZTBkZTQ5MDQxMzcxYzQ5SOSC"), 1.0F + this.random.nextFloat(), this.random.nextFloat() * 0.7F + 0.3F,
						false);
			}
		} else {
			super.onEvent(id);
		}
	}

	protected void buildWidgets() {
		ConfigHolder configHolder = new ConfigHolder(this.level);
		configHolder.setOwner(this);
		configHolder.setTargetPos(this.level.getSurfacePos(new Vec3(configHolder)), (TargetData) null);
		configHolder.refresh();

		if (this.isFull()) {
			// Evaluates to a cooldown of -24000.
			configHolder.setCooldown(-1000 * 24);
		}

		this.level.notifyAdded(this);
		this.level.addEntity(configHolder);

		configHolder.setStack(new StackCount(ItemDefaults.defaultInstance.item, 200, 0));
		this.level.playEvent((EventSource) null, 1017, new Vec3((int) this.originX, (int) this.originY, (int) this.originZ), 0);
	}

	public boolean isReady8() {
		return this.getState().getFlag(14) == 1;
	}
}
