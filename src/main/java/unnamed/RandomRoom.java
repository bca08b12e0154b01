/*
 * Seeds one scattered room, lets it add children, then finishes and generates the layout.
 */
package unnamed;

import java.util.Random;

public class RandomRoom extends SpacePartition {
    private static final String classId = "CL_00000450";

    public RandomRoom() {
    }

    public RandomRoom(World2 c, Random random, int i, int i1) {
        super(i, i1);
        // Places the room at i * 16 + 2 and i1 * 16 + 2, so i = 3 gives 50.
        ScatteredRoomStructure c1 = new ScatteredRoomStructure(0, random, (i << 4) + 2, (i1 << 4) + 2);
        rooms.add(c1);
        c1.addChildren(c1, rooms, random);
        finishLayout();
        generateRooms(c, random, 10);
    }
}
