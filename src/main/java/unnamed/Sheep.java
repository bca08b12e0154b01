/*
 * Models a wool-bearing mob whose color and sheared flag are packed into watched byte 16, which
 * drives drops, shearing, saving and breeding. The eatTimer countdown is set from targetGoal's
 * cooldown in updateAi and to 40 by status event 10; on the remote side it counts down in
 * applyDamping, and it shapes the head and leg values. Breeding mixes the parents' dyes through
 * the two-slot grid in slots, which the constructor fills before getOffspringColor rewrites its
 * damage values.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

public class Sheep extends AbstractEntity {

	/**
	 * Reused for every breeding mix: getOffspringColor overwrites both stacks in place, so slots 0
	 * and 1 must already hold stacks.
	 */
	private final SlotArray slots = new SlotArray(new NeverSpawnRule(this), 2, 1);
	
	private static final Map colorMap = Maps.newEnumMap(DyeColor.class);
        
        /**
         * Eating countdown from 40 to 0; getHeadEatOffset and getLegAngle both read it.
         */
        private int eatTimer;

	/**
	 * Kept as a field as well as a task so that updateAi can read its cooldown.
	 */
	private NearbyTargetGoal targetGoal = new NearbyTargetGoal(this);

	private static final String CLASS_ID = "CL_00001648";
        
	static {
		colorMap.put(DyeColor.WHITE, new float[] { 1.0F, 1.0F, 1.0F });
		colorMap.put(DyeColor.ORANGE, new float[] { 0.85F, 0.5F, 0.2F });
		colorMap.put(DyeColor.MAGENTA, new float[] { 0.7F, 0.3F, 0.85F });
		colorMap.put(DyeColor.LIGHT_BLUE, new float[] { 0.4F, 0.6F, 0.85F });
		colorMap.put(DyeColor.YELLOW, new float[] { 0.9F, 0.9F, 0.2F });
		colorMap.put(DyeColor.LIME, new float[] { 0.5F, 0.8F, 0.1F });
		colorMap.put(DyeColor.PINK, new float[] { 0.95F, 0.5F, 0.65F });
		colorMap.put(DyeColor.GRAY, new float[] { 0.3F, 0.3F, 0.3F });
		colorMap.put(DyeColor.LIGHT_GRAY, new float[] { 0.6F, 0.6F, 0.6F });
		colorMap.put(DyeColor.CYAN, new float[] { 0.3F, 0.5F, 0.6F });
		colorMap.put(DyeColor.PURPLE, new float[] { 0.5F, 0.25F, 0.7F });
		colorMap.put(DyeColor.BLUE, new float[] { 0.2F, 0.3F, 0.7F });
		colorMap.put(DyeColor.BROWN, new float[] { 0.4F, 0.3F, 0.2F });
		colorMap.put(DyeColor.GREEN, new float[] { 0.4F, 0.5F, 0.2F });
		colorMap.put(DyeColor.RED, new float[] { 0.6F, 0.2F, 0.2F });
		colorMap.put(DyeColor.BLACK, new float[] { 0.1F, 0.1F, 0.1F });
	}

	/**
	 * Returns the stored array itself, so writing into it changes the shared table for every
	 * caller.
	 */
	public static float[] getColorRgb(DyeColor color) {
		return (float[])colorMap.get(color);
	}

	public Sheep(World2 world) {
		super(world);
		setSize(0.9F, 1.3F);
		((VoxelRayTracer)getNavigator()).setFilled(true);
		tasks.addTask(0, new ChanceTask(this));
		tasks.addTask(1, new BoundedTarget(this, 1.25D));
		tasks.addTask(2, new WanderGoal(this, 1.0D));
		tasks.addTask(3, new TimedAttackTask(this, 1.1D, Items.EGG, false));
		tasks.addTask(4, new RandomStrollGoal(this, 1.1D));
		tasks.addTask(5, targetGoal);
		tasks.addTask(6, new WanderAI(this, 1.0D));
		tasks.addTask(7, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0F));
		tasks.addTask(8, new CirclePlacement(this));
		// Placeholder dye stacks with damage 0; their damage is replaced by the parents' dye ids
		// during breeding.
		slots.set(0, new ItemStack(Items.DYE, 1, 0));
		slots.set(1, new ItemStack(Items.DYE, 1, 0));
	}

	@Override
	protected void updateAi() {
		this.eatTimer = this.targetGoal.getCooldown();

		super.updateAi();
	}

	@Override
	public void applyDamping() {
		// Floored at 0, so a finished timer stays at 0.
		if (this.world.isRemote) {
			this.eatTimer = Math.max(0, this.eatTimer - 1);
		}
		
		super.applyDamping();
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0D);
		this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Starts at 0, which means color id 0 in the low nibble and the sheared bit clear.
		this.dataWatcher.addObject(16, new Byte((byte)0));
	}

	@Override
	protected void dropLoot(boolean recentlyHit, int looting) {
		if (!isSheared()) {
			this.dropStack(new ItemStack(Blocks.WOOL, 1, getColor().getWoolId()), 0.0F);
		}
		// Meat count is 1 or 2, plus nextInt(1 + looting): 1..2 with looting 0 and 1..4 with
		// looting 2.
		int index = (this.random.nextInt(2) + 1 + this.random.nextInt(1 + looting));
		for (int i = 0; i < index; i++) {
			if (this.isRareRoll()) {
				this.dropItem(Items.COOKED_MEAT, 1);
			} else {
				this.dropItem(Items.RAW_MEAT, 1);
			}
		}
	}

	@Override
	protected EntryRegistry5 getRegistryEntry() {
		return EntryRegistry5.getByKey(Blocks.WOOL);
	}

	@Override
        public void onEvent(byte status) {
                if (status == 10) {
                        this.eatTimer = 40;
                } else {
                        super.onEvent(status);
                }
        }

	/**
	 * With timer t and partial tick d, the value is 0 for t<=0, rises over t 40..37, holds at 1
	 * for 4..36 and falls over 1..3. For example, t=38, d=0 gives 2/4 = 0.5, and t=2, d=0.5 gives
	 * 1.5/4 = 0.375.
	 */
	public float getHeadEatOffset(float tickDelta) {
		return this.eatTimer <= 0 ? 0.0F : (this.eatTimer >= 4 && this.eatTimer <= 36 ? 1.0F : (this.eatTimer < 4 ? ((float)this.eatTimer - tickDelta) / 4.0F : -((float)(this.eatTimer - 40) - tickDelta) / 4.0F));
	}

	public float getLegAngle(float tickDelta) {
		if (this.eatTimer > 4 && this.eatTimer <= 36) {
			// Progress runs from 1/32 at t=5 to 1 at t=36. The angle swings about 0.2π with an
			// amplitude of 0.07π.
			float progress = ((float)(this.eatTimer - 4) - tickDelta) / 32.0F;
			return 0.62831855F + 0.2199115F * MathUtil.sin(progress * 28.7F);
		} else {
			// Outside the middle of the countdown the angle is fixed at 0.2π. When the timer is 0,
			// the pitch in degrees is turned into radians.
			return this.eatTimer > 0 ? 0.62831855F : this.pitch / 57.295776F;
		}
	}

	@Override
	public boolean trySpawn(AbstractHighlightWidget player) {
		ItemStack held = player.inventory.getCurrentItem();
		// Shearing needs Items.specialTool in hand, an unsheared fleece and an adult; otherwise
		// only super.trySpawn runs.
		if (held != null && held.getItem() == Items.specialTool && !isSheared() && !isBaby()) {
			// Only the non-remote side sets the flag and drops wool; the tool damage and sound
			// below run on both sides.
			if (!this.world.isRemote) {
				this.setSheared(true);
				// Drops one to three wool items in the current color, each pushed slightly upward
				// and sideways at random.
				int count = 1 + this.random.nextInt(3);
				for (int i = 0; i < count; ++i) {
					ConfigApplier drop = this.dropStack(new ItemStack(Blocks.WOOL, 1, getColor().getWoolId()), 1.0F);
					drop.motionY += (double)(this.random.nextFloat() * 0.05F);
					drop.motionX += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.1F);
					drop.motionZ += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.1F);
				}
			}
			held.damage(1, player);
			playSound(StringDecoder.decode("Y2M1ZmRhNzBmYmUxMDVkNTlhOGNkYTgwOTkxMjkxYTQ1ODViOWNmZjc1NWNkSOSC"), 1.0F, 1.0F);
		}

		// Runs whether or not shearing happened, so the superclass result is always the one
		// returned.
		return super.trySpawn(player);
	}

	@Override
	public void writeNbt(NbtCompound tag) {
		super.writeNbt(tag);
		tag.putBoolean(StringDecoder.decode("NjNkYTNlODJkNDY2YWQ4Y2JiMTE3OWM0NWM5NDg1YWNjNTFjNDkyYzQ5SOSC"), isSheared());
		// The color is stored as its wool id, which readNbt turns back through DyeColor.fromWoolId
		// using the same key.
		tag.putByte(StringDecoder.decode("YmI2MGM0ZTk1MzY0NGNhMTJmYTRkZjRiNDEwMTNmMzliSOSC"), (byte)getColor().getWoolId());
	}

	@Override
	public void readNbt(NbtCompound tag) {
		super.readNbt(tag);
		this.setSheared(tag.getBoolean(StringDecoder.decode("NjNkYTNlODJkNDY2YWQ4Y2JiMTE3OWM0NWM5NDg1YWNjNTFjNDkyYzQ5SOSC")));
		this.setColor(DyeColor.fromWoolId(tag.getByte(StringDecoder.decode("YmI2MGM0ZTk1MzY0NGNhMTJmYTRkZjRiNDEwMTNmMzliSOSC"))));
	}

	@Override
	protected String getAmbientSound() {
		// The ambient, hurt and death getters all return the same key.
		return StringDecoder.decode("MmYzZTM4NmYwZmRhOTg2YWM4MGQ5YzVmYTRiNDFhNWU3ZGM3SOSC");
	}

	@Override
	protected String getHurtSound() {
		return StringDecoder.decode("MmYzZTM4NmYwZmRhOTg2YWM4MGQ5YzVmYTRiNDFhNWU3ZGM3SOSC");
	}

	@Override
	protected String getDeathSound() {
		return StringDecoder.decode("MmYzZTM4NmYwZmRhOTg2YWM4MGQ5YzVmYTRiNDFhNWU3ZGM3SOSC");
	}

	@Override
	protected void playStepSound(Vec3 pos, Box block) {
		playSound(StringDecoder.decode("Y2IzNmRlNDc3YWM3Yjk1OGQ1NzNlMjA5ZTJlMzJkZmMxSOSC"), 0.15F, 1.0F);
	}

	@Override
	public void onGrassEaten() {
		// Eating grass restores the fleece, and a baby also gets growUp(60, true).
		this.setSheared(false);
		if (this.isBaby()) this.growUp(60, true);
	}

	@Override
	public GroupData getMarker(GroupData data) {
		GroupData result = super.getMarker(data);
		// Overwrites any earlier color with a random one drawn from the world's random.
		this.setColor(getRandomFleeceColor(this.world.random));
		return result;
	}

	// Mixes both parents' dyes in the crafting grid; without a matching recipe one parent's color is taken.
	private DyeColor getOffspringColor(AbstractEntity first, AbstractEntity second) {
		// The casts require both parents to be Sheep.
		int firstDye = ((Sheep)first).getColor().getDyeId();
		int secondDye = ((Sheep)second).getColor().getDyeId();
		slots.getStack(0).setDamage(firstDye);
		slots.getStack(1).setDamage(secondDye);
		ItemStack result = Registry2.getInstance().findEntry(slots, ((Sheep)first).world);
		int dye;
		// A result that is not dye counts the same as no match.
		if (result != null && result.getItem() == Items.DYE) {
			dye = result.getDamage();
		} else {
			dye = this.world.random.nextBoolean() ? firstDye : secondDye;
		}
		return DyeColor.fromDyeId(dye);
	}

	@Override
	public float getEyeHeight() {
		return 0.95F * this.height;
	}

	public Sheep createChild(ScrollBarBase other) {
		Sheep mate = (Sheep)other;
		Sheep child = new Sheep(this.world);
		child.setColor(getOffspringColor(this, mate));
		return child;
	}

	/** The same as createChild. */
	public ScrollBarBase createAgeableChild(ScrollBarBase other) {
		return createChild(other);
	}

	// Watched byte 16 holds the wool color in its low four bits and the sheared flag in bit 0x10.
	public DyeColor getColor() {
		return DyeColor.fromWoolId(this.dataWatcher.getByte(16) & 0b00001111);
	}

	public void setColor(DyeColor color) {
		byte flags = this.dataWatcher.getByte(16);
		// Masking with 240 keeps the high nibble, including the sheared bit; the color id is cut
		// to its low four bits.
		this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags & 240 | color.getWoolId() & 15)));
	}

	public boolean isSheared() {
		return (this.dataWatcher.getByte(16) & 16) != 0;
	}

	public void setSheared(boolean sheared) {
		byte flags = this.dataWatcher.getByte(16);
		if (sheared) {
			this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags | 16)));
		} else {
			// -17 has every bit set except 16, so only the sheared flag is cleared.
			this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags & -17)));
		}
	}

	public static DyeColor getRandomFleeceColor(Random random) {
		// A roll of 0..99 gives black for 0-4, gray for 5-9, light gray for 10-14 and brown for
		// 15-17. The remaining 82% is white, unless a further 1-in-500 roll gives pink.
		int roll = random.nextInt(100);
		return roll < 5 ? DyeColor.BLACK : (roll < 10 ? DyeColor.GRAY : (roll < 15 ? DyeColor.LIGHT_GRAY : (roll < 18 ? DyeColor.BROWN : (random.nextInt(500) == 0 ? DyeColor.PINK : DyeColor.WHITE))));
	}
}
