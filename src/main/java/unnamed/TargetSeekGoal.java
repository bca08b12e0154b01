/*
 * Gives the mob a goal that starts a ten-call countdown when it starts while the mob is alive and
 * its target is a ConfigHolder whose isHidden2 returns true. Each onDetach call ticks the
 * countdown down, and at zero it splits part of the first qualifying stack in the mob's options
 * into a thrown drop.
 */
package unnamed;

public class TargetSeekGoal extends SizedElement {

	private int cooldown;
	private ConfigHolder mob;
	private static final String CLASS_ID = "CL_00002251";

	public TargetSeekGoal(ConfigHolder mob) {
		super(mob, ConfigHolder.class, 3f, 0.02f);
		this.mob = mob;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (mob.isAlive() && target instanceof ConfigHolder && ((ConfigHolder)target).isHidden2()) {
			cooldown = 10;
		} else {
			// Restarting without such a target cancels any pending countdown.
			cooldown = 0;
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		if (cooldown > 0) {
			cooldown--;
			if (cooldown == 0) {
				BaseOption options = mob.getOptions();
				for (int i=0;i<options.size();i++) {
					ItemStack stack = options.getItem(i);
					ItemStack drop = null;
					if (stack != null) {
						EntryRegistry5 block = stack.getBlock();
						if (block == Blocks.BLOCK_A || block == Blocks.BLOCK_B || block == Blocks.BLOCK_C) {
							if (stack.count > 3) {
								// Example: count 7 gives portion 3, leaving 4 in the slot.
								int portion = stack.count/2;
								stack.count -= portion;
								drop = new ItemStack(block, portion, stack.getDamage());
							}
						} else {
							if (block == Blocks.BLOCK_D && stack.count > 5) {
								// Every three taken from the stack become one BLOCK_A in the drop
								int portion = ((stack.count/2)/3)*3;
								int share = portion / 3;
								// Example: count 13 gives portion 6 and share 2, leaving 7; count
								// 6 gives portion 3 and share 1.
								stack.count -= portion;
								drop = new ItemStack(Blocks.BLOCK_A, share, 0);
							}
						}
						if (stack.count <= 0) {
							options.setItem(i, (ItemStack)null);
						}
					}
					if (drop != null) {
						double y = mob.posY-0.3f+mob.getEyeHeight();
						ConfigApplier entity = new ConfigApplier(mob.world, mob.posX, y, mob.posZ, drop);
						float speed = 0.3f;
						float yaw = ((ConfigHolder)mob).yaw;
						float pitch = mob.pitch;
						// Angles are in degrees; yaw 0 and pitch 0 give motionX 0, motionZ 0.3 and
						// motionY 0.1.
						entity.motionX = -MathUtil.sin(yaw / 180.0F * (float)Math.PI) * MathUtil.cos(pitch / 180.0F * (float)Math.PI)*speed;
				        entity.motionZ = MathUtil.cos(yaw / 180.0F * (float)Math.PI) * MathUtil.cos(pitch / 180.0F * (float)Math.PI)*speed;
				        entity.motionY = -MathUtil.sin(pitch / 180.0F * (float)Math.PI)*speed+0.1f;
				        entity.instable();
				        mob.world.spawnEntity(entity);
						// Only one drop is thrown per countdown.
						return;
					}
				}
			}
		}
	}

}
