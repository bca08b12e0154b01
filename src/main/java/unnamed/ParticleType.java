package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The kinds of particle the world can show, sent by id in the particles packet. The constants are
 * those the callers name; names, ids and argument counts are chosen for this build.
 */
public enum ParticleType {
    DEFAULT("default", 0, false),
    TRAIL("trail", 0, false),
    TELEPORT("teleport", 0, false),
    SPLASH("splash", 0, false),
    SMOKE("smoke", 0, false),
    SILENT_PARTICLE("silent", 0, false),
    NORMAL_PARTICLE("normal", 0, false),
    PUFF("puff", 0, false),
    NOTE("note", 0, false),
    FUSE("fuse", 0, false),
    BUBBLE("bubble", 0, false),
    FLAME("flame", 0, false),
    DARK_SMOKE("darksmoke", 0, false),
    // coloured by the speeds given (red, green, blue)
    SPELL("spell", 0, false),
    FAINT_SPELL("faintspell", 0, false),
    RISING_SPRITE("rising", 0, false),
    RISING_SPRITE_ALT("risingalt", 0, false),
    LARGE_SMOKE("largesmoke", 0, false),
    LARGE_DARK_SMOKE("largedarksmoke", 0, false),
    DROP("drop", 0, false),
    // a flat print on the ground, and a big flash of 16 frames (chosen for this build)
    FOOTSTEP("footstep", 0, false),
    LARGE_EXPLOSION("largeexplode", 0, false),
    // sheet frames counting down while drifting up (chosen for this build)
    MAGIC("magic", 0, false),
    // a spark jumping from lava, trailing smoke (chosen for this build)
    LAVA("lava", 0, false),
    // grey sparks bursting outwards and fading (chosen for this build)
    BURST("burst", 0, false),
    // a lava drop hanging under a block, then falling (chosen for this build)
    DRIP_LAVA("driplava", 0, false),
    // a still item icon for 80 ticks; carries the item id after its name ("itemmarker_<id>", chosen for this build)
    ITEM_MARKER("itemmarker_", 1, true),
    // carries the block state id after its name ("blockdust_<id>")
    BLOCK_DUST("blockdust_", 1, true);

    private static final Map<Integer, ParticleType> BY_ID = Maps.newHashMap();
    private final String name;
    private final int argCount;
    private final boolean prefixed;

    ParticleType(String name, int argCount, boolean prefixed) {
        this.name = name;
        this.argCount = argCount;
        this.prefixed = prefixed;
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.ordinal();
    }

    public int getArgCount() {
        return this.argCount;
    }

    /** A prefixed type's name is followed by its arguments in a command. */
    public boolean isPrefixed() {
        return this.prefixed;
    }

    public static ParticleType fromId(int id) {
        return BY_ID.get(id);
    }

    public static String[] getNames() {
        String[] names = new String[values().length];
        for (ParticleType type : values()) {
            names[type.ordinal()] = type.name;
        }
        return names;
    }

    static {
        for (ParticleType type : values()) {
            BY_ID.put(type.getId(), type);
        }
    }
}
