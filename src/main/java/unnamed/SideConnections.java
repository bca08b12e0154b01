/*
 * Holds an id and a tag for each side in ArgumentLimits, saves and loads them under one nested
 * NbtCompound, and uses a side's pair to set a slot on an entry in the world's name index. Both
 * arrays start as the shared sentinel, setSide swaps in fresh arrays on the first write, and
 * clearSide drops back to the sentinel once no side holds both values. readSides and copySides
 * both go through setSide, so a null or empty value clears that side.
 */
package unnamed;

public class SideConnections {
    private static final int SIDE_COUNT = ArgumentLimits.values().length;
    // Shared all-null sentinel; replaced by fresh arrays before the first write
    private static final String[] EMPTY_SIDES = new String[SIDE_COUNT];

    /**
     * Both arrays are indexed by side.getIndex(), and values are written only after setSide has
     * replaced the sentinel.
     */
    private String[] sideIds = EMPTY_SIDES;
    private String[] sideTags = EMPTY_SIDES;
    private static final String CLASS_CODE = "CL_00002364";

    /**
     * Does nothing if there is no stored id, getEntityName throws RegistryRecord, there is no
     * stored tag, findNode returns null or the index has no entry; otherwise it sets the slot on
     * that entry.
     */
    public void readSideTag(WorldAccessor world, ArgumentLimits side, int slot) {
        String id = sideIds[side.getIndex()];
        if (id == null) {
            return;
        }

        String resolvedId;
        try {
            resolvedId = ArgParser2.getEntityName(world, id);
        } catch (RegistryRecord e) {
            return;
        }

        String tag = sideTags[side.getIndex()];
        if (tag == null) {
            return;
        }

        NameIndex index = world.getWorld().getNameIndex();
        LabelledOptions node = index.findNode(tag);

        // The null check and hasEntry both guard getEntry, so a missing node or entry is skipped
        // and does not fail.
        if (node != null && index.hasEntry(resolvedId, node)) {
            index.getEntry(resolvedId, node).setSlot(slot);
        }
    }

    public void readSides(NbtCompound compound) {
        // In NBT, type 10 is a compound and type 8 is a string.
        if (!compound.hasTag(StringDecoder.decode("OGNjMjlhN2U5MDk1NTA0YmU5N2UxOWY4ZGE1YzM1ZGI1OGY5YjczSOSC"), 10)) {
            return;
        }

        NbtCompound sidesTag = compound.getCompound(StringDecoder.decode("OGNjMjlhN2U5MDk1NTA0YmU5N2UxOWY4ZGE1YzM1ZGI1OGY5YjczSOSC"));

        for (ArgumentLimits side : ArgumentLimits.values()) {
            String idKey = side.getKey() + StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC");
            String tagKey = side.getKey() + StringDecoder.decode("Nzk4NzNiYWQxZjZjNDgyMmIyZTU3MGQ2NTU3NjIwNGRlSOSC");

            // A side is restored only when both keys hold strings, and setSide still clears it if
            // either string is empty.
            if (sidesTag.hasTag(idKey, 8) && sidesTag.hasTag(tagKey, 8)) {
                setSide(this, side, sidesTag.getString(idKey), sidesTag.getString(tagKey));
            }
        }
    }

    public void writeSides(NbtCompound compound) {
        NbtCompound sidesTag = new NbtCompound();

        for (ArgumentLimits side : ArgumentLimits.values()) {
            String id = sideIds[side.getIndex()];
            String tag = sideTags[side.getIndex()];

            // A side with only one of the two values is not saved.
            if (id != null && tag != null) {
                sidesTag.setString(side.getKey() + StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC"), id);
                sidesTag.setString(side.getKey() + StringDecoder.decode("Nzk4NzNiYWQxZjZjNDgyMmIyZTU3MGQ2NTU3NjIwNGRlSOSC"), tag);
            }
        }

        // With no sides set, the key is left out, so readSides returns early on the next load.
        if (!sidesTag.isEmpty()) {
            compound.setCompound(StringDecoder.decode("OGNjMjlhN2U5MDk1NTA0YmU5N2UxOWY4ZGE1YzM1ZGI1OGY5YjczSOSC"), sidesTag);
        }
    }

    public static void setSide(SideConnections connections, ArgumentLimits side, String id, String tag) {
        if (id == null || id.length() == 0 || tag == null || tag.length() == 0) {
            clearSide(connections, side);
            return;
        }

        // The shared sentinel is never written, so it stays all-null for every instance that still
        // points to it.
        if (connections.sideIds == EMPTY_SIDES || connections.sideTags == EMPTY_SIDES) {
            connections.sideIds = new String[SIDE_COUNT];
            connections.sideTags = new String[SIDE_COUNT];
        }

        connections.sideIds[side.getIndex()] = id;
        connections.sideTags[side.getIndex()] = tag;
    }

    private static void clearSide(SideConnections connections, ArgumentLimits side) {
        if (connections.sideIds == EMPTY_SIDES || connections.sideTags == EMPTY_SIDES) {
            return;
        }

        connections.sideIds[side.getIndex()] = null;
        connections.sideTags[side.getIndex()] = null;

        boolean allEmpty = true;

        // If no side keeps both values, both fields go back to the sentinel, and the next setSide
        // allocates again.
        for (ArgumentLimits other : ArgumentLimits.values()) {
            if (connections.sideIds[other.getIndex()] != null && connections.sideTags[other.getIndex()] != null) {
                allEmpty = false;
                break;
            }
        }

        if (allEmpty) {
            connections.sideIds = EMPTY_SIDES;
            connections.sideTags = EMPTY_SIDES;
        }
    }

    /** The same as readSideTag, under the name the sign's command sender calls. */
    public void handle(WorldAccessor world, ArgumentLimits side, int slot) {
        this.readSideTag(world, side, slot);
    }

    public void copySides(SideConnections source) {
        for (ArgumentLimits side : ArgumentLimits.values()) {
            // Null source entries clear this side, so a source on the sentinel clears every side
            // here.
            setSide(this, side, source.sideIds[side.getIndex()], source.sideTags[side.getIndex()]);
        }
    }
}
