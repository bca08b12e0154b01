package unnamed;

public class BoundedRegistry extends Biome
{
    private static final String registryId = "CL_00000177";

    public BoundedRegistry(final int par1)
    {
        super(par1);
        config.minX = -100;
        config.minY = -100;
        config.minZ = -100;
        config.maxX = 1;
        config.maxY = 1;
        sharedValue = Factories.factory.create();

        // Emptying all three lists first makes the MobEntity slot the only entry in slots.
        listA.clear();
        slots.clear();
        listC.clear();
        slots.add(new TypedSlot(MobEntity.class, 8, 4, 8));
    }
}
