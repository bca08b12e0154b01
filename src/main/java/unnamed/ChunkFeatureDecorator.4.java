/*
 * Keeps this block's horizontal side flags matched to its neighbours: visitPair, off the client
 * only, drops unsupported sides and, when none remain, calls fillLayer with 0 and marks the
 * position dirty.
 */
package unnamed;

public class ChunkFeatureDecorator extends Box {

    // Clears every horizontal side that has lost its support; returns false when no side is left.
    private boolean collectNeighbors(World2 c, Vec3 c1, KeyedStore c2) {
        KeyedStore c3 = c2;
        for (Direction c4: (Iterable<Direction>) DirectionPlane.HORIZONTAL) {
            BooleanProperty c5 = propertyOf(c4);
            if ((Boolean) c2.get(c5) &&
                !isConnectable(c.stateAt(c1.offset(c4)).getBlock())) {
                KeyedStore c6 = c.stateAt(c1.above());
                // An unsupported side survives when the same block directly above still has that
                // side set.
                if (c6.getBlock() == this &&
                    (Boolean) c6.get(c5)) {
                    continue;
                }
                c2 = c2.put(c5, false);
            }
        }
        if (countSet(c2) == 0) {
            return false;
        }
        // Only writes when a put replaced the store; with zero sides the method returned earlier,
        // leaving removal to visitPair.
        if (c3 != c2) {
            c.setState(c1, c2, 2);
        }
        return true;
    }

    @Override
    public int getDefaultColor() {
        return Config.defaultValue();
    }

    @Override
    public int getDefaultColorFor(KeyedStore c) {
        return Config.defaultValue();
    }

    @Override
    public int lightLevelAt(BlockAccessor c, Vec3 c1, int i) {
        return c.getTile(c1).lightOf(c1);
    }

    @Override
    public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
        if (!c.clientSide && !collectNeighbors(c, c1, c2)) {
            fillLayer(c, c1, c2, 0);
            c.markDirty(c1);
        }
    }
}
