package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The mobs that have spawn eggs, by entity type id (ColorUtil), in the order they are listed;
 * names and new entities by those ids.
 */
public class SlotRegistry {
    public static final Map<Integer, Slot2> slots = new LinkedHashMap<>();

    static {
        // which mobs have eggs (by ColorUtil type id), and the egg colours, chosen for this build
        add(10, 0x2F5F2F, 0x202020);
        add(12, 0x3F3F3F, 0x7F0000);
        add(13, 0xBFBFBF, 0x5F5F5F);
        add(14, 0x1F3F5F, 0x7F0000);
        add(16, 0x1F1F5F, 0x5F5F9F);
        add(17, 0x3F2F1F, 0x1F1F1F);
        add(20, 0x5F3F1F, 0xDFDFDF);
        add(21, 0xFFFFFF, 0xDF1F1F);
        add(22, 0xDFDFDF, 0xFF9F9F);
        add(23, 0xFF9F9F, 0xDF5F5F);
        add(24, 0x9F1F1F, 0xBFBFBF);
        add(25, 0x5F3F2F, 0xBF8F6F);
        add(26, 0x6F6F6F, 0x3F3F3F); // silverfish
        add(27, 0xDFDFCF, 0x7F9F5F); // iron golem
        add(28, 0x3F9F3F, 0x1F1F1F); // creeper
        add(29, 0x5FBF5F, 0x3F7F3F); // slime, colours chosen for this build
        add(30, 0xDFCF7F, 0x5F4F2F); // ocelot, colours chosen for this build
        add(31, 0x1F1F1F, 0x0F0F0F); // enderman, colours chosen for this build
        add(35, 0x9F7F5F, 0x3F2F1F); // horse, colours chosen for this build
        add(36, 0x3F1F0F, 0xDF7F1F); // magma cube, colours chosen for this build
        add(37, 0xDFAF1F, 0x7F3F0F); // blaze, colours chosen for this build
        add(38, 0x9F7F5F, 0x6F4F2F); // rabbit, colours chosen for this build
    }

    private static void add(int id, int primaryColor, int secondaryColor) {
        slots.put(id, new Slot2(id, primaryColor, secondaryColor));
    }

    /** The name of the entity type id (its class's simple name, as spawners name entities), or null for none. */
    public static String format(int id) {
        Class<?> type = ColorUtil.getEntityType(id);
        return type == null ? null : type.getSimpleName();
    }

    /** A new entity of the type id in the world, or null when there is no such type. */
    public static AbstractAnimatedWidget createEntity(int id, World2 world) {
        Class<?> type = ColorUtil.getEntityType(id);
        try {
            return type == null ? null : (AbstractAnimatedWidget) type.getConstructor(World2.class).newInstance(world);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
