/*
 * Defines a block whose single state property holds an Entity2 value limited by the block's owner.
 * The property is built once in getKeySource and reused by the constructor, the state container
 * and the meta conversions. Meta, capacity and item variants all come from the Entity2's integer
 * value.
 */
package unnamed;

import java.util.List;

/**
 * Block whose variants are the {@link Entity2} values of its {@link #getOwner() owner},
 * stored under the key returned by {@link #getKeySource()}.
 */
public abstract class AbstractLazyHolder extends ThinPaneBlock {

    protected NamedEnumSet constants;
    private static final String CLASS_ID = "CL_00000246";
    
    protected AbstractLazyHolder() {
        super(Material.BRITTLE);
        // getOwner runs while the constructor is still executing, so subclasses must be able to
        // answer it without their own fields; a DEFAULT owner starts at PRIMARY, any other at
        // SECONDARY.
        setDefaultState(stateDefinition.getStore().withProperty(
            getKeySource(),
            getOwner() == Owner2.DEFAULT ? Entity2.PRIMARY : Entity2.SECONDARY
        ));
    }
    
    @Override
    public int getCapacity(KeyedStore c) {
        return ((Entity2)c.get(getKeySource())).getValue();
    }

    @Override
    public void addPlacement(EntryRegistry5 c, ItemKind c1, List list) {
        // Adds one single-count stack per Entity2 of this owner, with the value as damage.
        for (Entity2 c4 : Entity2.valuesOf(getOwner())) {
            list.add(new ItemStack(c, 1, c4.getValue()));
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        // Entity2.create maps meta back within the owner; this is the inverse of getMetaFromState.
        return getDefaultState().withProperty(getKeySource(), Entity2.create(getOwner(), meta));
    }
    
    public abstract Owner2 getOwner();

    /** The colour group (as getOwner) ReferenceMatchPredicate compares kinds with. */
    public Owner2 getTypeKey() {
        return getOwner();
    }
    
    public KeyedSource getKeySource() {
        // created lazily on first use
        if (constants == null) {
            // Only created when still null; later calls return this same cached instance.
            constants = NamedEnumSet.of(
                StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"),
                Entity2.class,
                new ReferenceMatchPredicate(this)
            );
        }
        return constants;
    }

    @Override
    public int getMetaFromState(KeyedStore c) {
        return ((Entity2)c.get(getKeySource())).getValue();
    }
    
    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, getKeySource());
    }

    @Override
    public BlockRotation getRotation() {
        return BlockRotation.DEFAULT;
    }
}
