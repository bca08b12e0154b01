package unnamed;

public class CacheLevels {

    public void spawnRandomParticle(Vec3 pos,
            Direction dir) {
        KeyedStore store = keyTable.get(pos);
        Box box = store.getBox();
        // An index of -1 means the store has no box, so no particle is spawned.
        if (box.getIndex()
                != -1) {
            int blockX = pos.getBlockX();
            int blockY = pos.getBlockY();
            int blockZ = pos.getBlockZ();
            float inset = 0.1F;
            // Each axis takes a random point kept 0.1 inside both faces of the box; for a box from
            // 0 to 1 this gives blockX + 0.1 up to just under blockX + 0.9.
            double x = blockX
                    + random.nextDouble()
                    * (box.getMaxX()
                    - box.getMinX()
                    - inset * 2.0F) + inset
                    + box.getMinX();
            double y = blockY
                    + random.nextDouble()
                    * (box.getMaxY()
                    - box.getMinY()
                    - inset * 2.0F) + inset
                    + box.getMinY();
            double z = blockZ
                    + random.nextDouble()
                    * (box.getMaxZ()
                    - box.getMinZ()
                    - inset * 2.0F) + inset
                    + box.getMinZ();
            // Move the particle just outside the face it was spawned on.
            if (dir == Direction.DOWN) {
                // Each branch replaces only its own axis, so a null dir leaves the whole point
                // inside the box.
                y = blockY + box.getMinY()
                        - inset;
            }
            if (dir == Direction.UP) {
                y = blockY + box.getMaxY()
                        + inset;
            }
            if (dir == Direction.NORTH) {
                z = blockZ + box.getMinZ()
                        - inset;
            }
            if (dir == Direction.SOUTH) {
                z = blockZ + box.getMaxZ()
                        + inset;
            }
            if (dir == Direction.WEST) {
                x = blockX + box.getMinX()
                        - inset;
            }
            if (dir == Direction.EAST) {
                x = blockX + box.getMaxX()
                        + inset;
            }
            addParticle(new TintedBox2(keyTable, x, y, z, 0.0, 0.0, 0.0, store)
                    .setOrigin(pos)
                    .setScale(0.2F)
                    .setAlpha(0.6F));
        }
    }
}
