/*
 * Answers placement, spawn-list and node queries, using the shared RULES, ZONE and SPAWN_AREA
 * state only while ACTIVE.
 */
package unnamed;

import java.util.List;

public class ChunkGenerator2 implements BlockAccess {

    @Override
    public boolean canPlace(final BlockAccess c, final BTreeNodeBalancer c1, final int i, final int i1) {
        boolean z = false;
        // Placement needs ZONE ready, ACTIVE and a last entry distance under 3600; otherwise
        // false.
        if (ZONE.ready && ACTIVE && c1.lastEntryDistance() < 3600L) {
            z |= RULES.allows(table, layout, new IntPair(i, i1));
        }
        return z;
    }

    @Override
    public List listEntries(CreatureType c, Vec3 c1) {
        Biome c2 = table.biomeAt(c1);
        if (ACTIVE) {
            // Monster queries try SPAWN_AREA, then RULES; all else uses the biome list.
            if (c == CreatureType.MONSTER && SPAWN_AREA.check(c1)) {
                return SPAWN_AREA.entries();
            }
            if (c == CreatureType.MONSTER && ZONE.ready && RULES.covers(table, c1)) {
                return RULES.spawns();
            }
        }
        return c2.spawnList(c);
    }

    @Override
    public Vec3 resolveNode(final World2 c, final String s, final Vec3 c1) {
        // Resolves through fallback only when s equals the decoded constant and fallback is set;
        // otherwise null.
        return StringDecoder.decode("MTI4NGYyOGYwMTQzYjY3NzgzNWZjNjhiNWYzMmViOWMyY2M1NjI1SOSC").equals(s) &&
                fallback != null ? fallback.resolve(c, c1) : null;
    }

}
