package unnamed;

public class BoundedRegistry extends Biome
{
    private static final String registryId = "CL_00000177";

    public BoundedRegistry(final int par1)
    {
        super(par1);
        // No trees (the build places none of the other plants, nor has this island's own top block).
        treesPerChunk = -100;

        // Emptying all three lists first makes the MobEntity slot the only entry in slots.
        monsterList.clear();
        creatureList.clear();
        waterCreatureList.clear();
        creatureList.add(new TypedSlot(MobEntity.class, 8, 4, 8));
    }
}
