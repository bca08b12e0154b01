package unnamed;

/**
 * The anvil: using it opens its repair window (AnvilRepairContainer, window kind "anvil"). Its
 * damage (0 to 2, the block's meta) grows as it is used (RepairOutputSlot); past 2 it breaks.
 */
public class AnvilBlock extends Box {

    /** Property name chosen for this build. */
    public static final PropertyInteger DAMAGE = PropertyInteger.create("damage", 0, 2);

    public AnvilBlock() {
        super(Material.SOLID); // material chosen for this build
        setDefaultState(this.stateDefinition.getStore().put(DAMAGE, Integer.valueOf(0)));
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side,
            float hitX, float hitY, float hitZ) {
        if (!world.isRemote) {
            player.enqueue(new Window(world, pos));
        }
        return true;
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return getDefaultState().put(DAMAGE, Integer.valueOf(Math.min(meta & 3, 2)));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return (Integer) state.get(DAMAGE);
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, DAMAGE);
    }

    /** Opens the anvil at a position as a window. */
    public static class Window implements Resolver2 {
        private final World2 world;
        private final Vec3 pos;

        public Window(World2 world, Vec3 pos) {
            this.world = world;
            this.pos = pos;
        }

        @Override
        public String getName() {
            return "anvil";
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public ElementCollection getElements() {
            return new FormattedText(this.getName());
        }

        /** The window kind the client shows the anvil screen for (chosen for this build). */
        @Override
        public String describe() {
            return "anvil";
        }

        @Override
        public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player) {
            return new AnvilRepairContainer(inventory, this.world, this.pos, player);
        }
    }
}
