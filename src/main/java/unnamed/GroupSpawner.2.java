package unnamed;

import java.util.List;
import java.util.Random;

public class GroupSpawner extends AbstractBoxFiller {

    public GroupSpawner(int type, Random random, BoundingBox2 boundingBox, Direction direction) {
        super(type);
        facing = direction;
        bounds = boundingBox;
        commonFeature = random.nextInt(3) == 0;
        // The rare feature can only roll when the common one did not.
        rareFeature = !commonFeature && random.nextInt(23) == 0;
        if (facing != Direction.NORTH && facing != Direction.SOUTH) {
            // Sections are five blocks each along the facing axis: a 15-long box gives 3.
            sectionCount = boundingBox.getXSize() / 5;
        } else {
            sectionCount = boundingBox.getZSize() / 5;
        }
    }

    public static BoundingBox2 createBounds(List list,
            Random random, int x, int y, int z, Direction direction) {
        BoundingBox2 box = new BoundingBox2(x, y, z, x, y + 2, z);
        int sections;
        // Shrink the section count until the box no longer intersects an existing piece
        for (sections = random.nextInt(3) + 2; sections > 0; sections--) {
            int length = sections * 5;
            switch (DirectionSwitchMap.FACING_CASES[direction.ordinal()]) {
                case 1:
                    box.maxX = x + 2;
                    // Length includes the start block, so 10 spans z-9 through z; width stays
                    // three blocks, x to x+2.
                    box.minZ = z - (length - 1);
                    break;
                case 2:
                    box.maxX = x + 2;
                    box.maxZ = z + (length - 1);
                    break;
                case 3:
                    box.minX = x - (length - 1);
                    box.maxZ = z + 2;
                    break;
                case 4:
                    box.maxX = x + (length - 1);
                    box.maxZ = z + 2;
                    break;
                default:
                    break;
            }
            if (AbstractBoxFiller.findIntersecting(list, box) == null) {
                break;
            }
        }
        // The loop ends with sections at 0 only when every length, down to one section, hit an
        // existing piece.
        return sections > 0 ? box : null;
    }
}
