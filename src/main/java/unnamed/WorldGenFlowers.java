package unnamed;

import java.util.Random;

public class WorldGenFlowers extends AbstractGenerator2 {
    private static final String ID = "CL_00000439";

    @Override
    public boolean generate(World2 world, Random random, Vec3 vec3) {
        for (; vec3.getY() < 128; vec3 = vec3.step()) {
            if (world.isAir(vec3)) {
                // attach to the first horizontal side that can hold it
                for (Direction direction : Plane.HORIZONTAL.all()) {
                    if (FlowerBlock.FLOWER.canPlace(world, vec3, direction)) {
                        world.setBlock(vec3, FlowerBlock.FLOWER.defaultState()
                                .with(Props.NORTH, Boolean.valueOf(direction == Direction.NORTH))
                                .with(Props.SOUTH, Boolean.valueOf(direction == Direction.SOUTH))
                                .with(Props.WEST, Boolean.valueOf(direction == Direction.WEST))
                                .with(Props.EAST, Boolean.valueOf(direction == Direction.EAST)), 2);
                        // Only the first side that allows placement is set, so exactly one side
                        // property is true.
                        break;
                    }
                }
            } else {
                // Each horizontal offset lies in -3..3 and is weighted toward 0, e.g. 3-0=3 or
                // 1-1=0; y stays unchanged.
                vec3 = vec3.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
            }
        }
        // Always reports success, even if nothing was placed.
        return true;
    }
}
