/*
 * A block with one boolean state that, once triggered, spawns a DriftEntity at its centre and
 * turns itself into air. Triggers are isEnabled5 holding at the position when the block is added
 * or a neighbour changes, use with flint and steel or a fire charge, or an active
 * ClientSettingsWriter detaching; being caught in an explosion spawns the entity directly. The
 * entity and sound appear only when the state passed to onEntityCollide has POWERED set, so every
 * trigger path sets it first.
 */
package unnamed;

public class PoweredStateBlock extends Box {

    public static final BooleanProperty POWERED = BooleanProperty.of(StringDecoder.decode("ZmJhNzVmYjIxNjJjYzgyOWI4Yzc3MTgyNzdhN2NmZjJjZDMwM2M4NzJlSOSC"));
    private static final String ID = "CL_00000324";

    public PoweredStateBlock() {
        super(Material.SOFT);
        setDefaultState(stateDefinition.getStore().withProperty(POWERED, false));
        setHandler(ItemKind.classId);
    }
    @Override
    public void onAdded(World2 worldIn, Vec3 pos, KeyedStore state) {
        super.onAdded(worldIn, pos, state);
        // Spawning happens before setAir, so the entity exists before the block is gone.
        if (worldIn.isEnabled5(pos)) {
            onEntityCollide(worldIn, pos, state.withProperty(POWERED, true));
            worldIn.setAir(pos);
        }
    }
    @Override
    public void visitPair(World2 worldIn, Vec3 pos, KeyedStore state, Box neighborBlock) {
        if (worldIn.isEnabled5(pos)) {
            onEntityCollide(worldIn, pos, state.withProperty(POWERED, true));
            worldIn.setAir(pos);
        }
    }
    @Override
    public void onExplosion(World2 worldIn, Vec3 pos, Explosion explosionIn) {
        if (!worldIn.isClient) {
            DriftEntity driftEntity = new DriftEntity(worldIn, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, explosionIn.getPlacedBy());
            // Shortens the fuse to a random value in [timer/8, timer/8 + timer/4); with timer 80
            // this gives 10 to 29.
            driftEntity.timer = worldIn.random.nextInt(driftEntity.timer / 4) + driftEntity.timer / 8;
            worldIn.spawnEntity(driftEntity);
        }
    }
    public void onEntityCollide(World2 worldIn, Vec3 pos, KeyedStore state) {
        this.onEntityCollide(worldIn, pos, state, (ParticleEmitter)null);
    }
    public void onEntityCollide(World2 worldIn, Vec3 pos, KeyedStore state, ParticleEmitter p_180688_4_) {
        // An unpowered state makes this a no-op, and client worlds never spawn anything.
        if (!worldIn.isClient && (Boolean) state.get(POWERED)) {
            DriftEntity driftEntity = new DriftEntity(worldIn, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, p_180688_4_);
            worldIn.spawnEntity(driftEntity);
            worldIn.playSound(driftEntity.posX, driftEntity.posY, driftEntity.posZ, StringDecoder.decode("MGMxYzM0NzcwZGU3NGQ3NTIwZTExODNhNTg4M2NjZmVjZjc1NTZmSOSC"), 1.0F, 1.0F);
        }
    }
    @Override
    public boolean onBlockPlaced(World2 worldIn, Vec3 pos, KeyedStore state, AbstractHighlightWidget physicsObject, Direction side, float hitX, float hitY, float hitZ) {
        EntryRegistry5 typedWidgetSettings5;

        // The item is read once into typedWidgetSettings5 so the same value drives both the
        // trigger check and the cost taken below.
        if(physicsObject.getMainHandItem() != null && ((typedWidgetSettings5 = physicsObject.getMainHandItem().getItem()) == Items.FLINT_AND_STEEL || typedWidgetSettings5 == Items.FIRE_CHARGE)) {
            onEntityCollide(worldIn, pos, state.withProperty(POWERED, true), (ParticleEmitter)physicsObject);
            worldIn.setAir(pos);

            // Flint and steel loses one point of durability; a fire charge is consumed unless
            // abilities.hidden is set.
            if(typedWidgetSettings5 == Items.FLINT_AND_STEEL) {
                physicsObject.getMainHandItem().damage(1, physicsObject);
            } else if(!physicsObject.abilities.hidden) {
                physicsObject.getMainHandItem().count--;
            }

            return true;
        } else {
            return super.onBlockPlaced(worldIn, pos, state, physicsObject, side, hitX, hitY, hitZ);
        }
    }

    @Override
    public void detachPart(final World2 world, final Vec3 pos, final KeyedStore state, final AbstractAnimatedWidget part) {
        if (!world.isClient && part instanceof ClientSettingsWriter) {
            final ClientSettingsWriter computer = (ClientSettingsWriter)part;
            final boolean state2 = computer.isActive();
            if (state2) {
                // The state is read from the world again rather than taken from the parameter; the
                // owner is passed on only if it is a ParticleEmitter.
                this.onEntityCollide(world, pos, world.getState(pos).withProperty(PoweredStateBlock.POWERED, (Boolean)true), (computer.owner instanceof ParticleEmitter) ? ((ParticleEmitter)computer.owner) : null);
                world.setAir(pos);
            }
        }
    }

    @Override
    public boolean canDropFromExplosion(Explosion explosionIn) {
        // The block never drops an item when destroyed by an explosion.
        return false;
    }
    @Override
    public KeyedStore getStateFromMeta(int meta) {
        // Only the low bit counts, so meta 3 gives a powered state and meta 2 an unpowered one.
        return getDefaultState().withProperty(POWERED, (meta & 1) > 0);
    }
    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((Boolean)state.get(POWERED)) ? 1 : 0;
    }
    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, POWERED);
    }
}
