package unnamed;

/** Packs colour channels (0..255 each) into one ARGB int. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The red, green and blue (0..1) of a dye's map colour (a beacon beam tint, PathGenerator). */
    public static float[] getComponents(DyeColor color) {
        int rgb = color.getMapColor().rgb;
        return new float[] {(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }

    /**
     * A pixel tinted by a colour: each of the red, green and blue bytes multiplied (x * y / 255);
     * the alpha byte comes out 0xFF.
     */
    public static int blend(int pixel, int color) {
        int r = (pixel >> 16 & 255) * (color >> 16 & 255) / 255;
        int g = (pixel >> 8 & 255) * (color >> 8 & 255) / 255;
        int b = (pixel & 255) * (color & 255) / 255;
        return rgb(r, g, b);
    }

    public static int rgba(int red, int green, int blue, int alpha) {
        return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
    }

    public static int rgb(int red, int green, int blue) {
        return rgba(red, green, blue, 255);
    }

    /**
     * The colour at position t (clamped to 0..1) along stops given as ascending fractions, mixed
     * linearly between the two stops around it.
     */
    public static java.awt.Color gradient(float[] fractions, java.awt.Color[] colors, float t) {
        t = Math.max(fractions[0], Math.min(fractions[fractions.length - 1], t));
        int i = 0;
        while (i < fractions.length - 2 && t > fractions[i + 1]) {
            ++i;
        }
        float span = fractions[i + 1] - fractions[i];
        float f = span <= 0 ? 0 : (t - fractions[i]) / span;
        java.awt.Color a = colors[i], b = colors[i + 1];
        return new java.awt.Color(Math.round(a.getRed() + (b.getRed() - a.getRed()) * f),
                Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * f),
                Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * f));
    }

    /**
     * Entity type ids by class (spawn packets) and the classes by id, so both sides of a
     * connection agree: every entity class in the build is registered here with a fixed id (ids
     * chosen for this build). A class not registered gets an id from 200 up the first time it is sent.
     */
    private static final java.util.Map<Class<?>, Integer> TYPE_IDS = new java.util.HashMap<>();
    private static final java.util.Map<Integer, Class<?>> TYPES_BY_ID = new java.util.HashMap<>();

    static {
        registerType(ConfigApplier.class, 1);
        registerType(ExperienceOrb2.class, 2);
        registerType(RandomVariantEntity.class, 3);
        registerType(HoveringCreature.class, 4);
        registerType(WanderingMob.class, 10);
        registerType(SpacedLayout.class, 11);
        registerType(WanderingMobEntity.class, 12); // spider, chosen for this build
        registerType(PassiveCreature2.class, 20);
        registerType(DecorationFeature.class, 21);
        registerType(Sheep.class, 22);
        registerType(BoundsModel.class, 23); // pig, chosen for this build
        registerType(WanderingMob3.class, 13); // skeleton, chosen for this build
        registerType(Sprite2.class, 14); // cave spider, chosen for this build
        registerType(WanderingCreature.class, 15); // snow golem, chosen for this build
        registerType(MobEntity.class, 24); // mooshroom, chosen for this build
        registerType(CollisionRule.class, 41); // boat, chosen for this build
        registerType(ConfigHolder.class, 25); // villager, chosen for this build
        registerType(AbstractContactSolver.class, 42); // cart, chosen for this build
        registerType(TrackedCreature.class, 43); // chest cart, chosen for this build
        registerType(WorldEntity.class, 44); // spawner cart, chosen for this build
        registerType(FlyingMob2.class, 45); // furnace cart, chosen for this build
        registerType(Boat.class, 46); // TNT cart, chosen for this build
        registerType(WingedMob.class, 16); // squid, chosen for this build
        registerType(HangingFlyingCreature.class, 17); // bat, chosen for this build
        registerType(WanderingMobEntity2.class, 18); // witch, chosen for this build
        registerType(AnimationState.class, 19); // wolf, chosen for this build
        registerType(SwimmingCreature.class, 26); // silverfish, chosen for this build
        registerType(PassiveCreature.class, 27); // iron golem, chosen for this build
        registerType(WanderingMob2.class, 28); // creeper, chosen for this build
        registerType(World.class, 29); // slime, chosen for this build
        registerType(WanderingAnimal.class, 30); // ocelot, chosen for this build
        registerType(ConfidenceCheck.class, 31); // enderman, chosen for this build
        registerType(BlockProcessor.class, 35); // horse, chosen for this build
        registerType(WanderingMob4.class, 36); // magma cube, chosen for this build
        registerType(FlappingCreature.class, 37); // blaze, chosen for this build
        registerType(FelineEntity.class, 38); // rabbit, chosen for this build
    }

    private static void registerType(Class<?> type, int id) {
        TYPE_IDS.put(type, id);
        TYPES_BY_ID.put(id, type);
    }

    /** The type id of the entity's class. */
    public static synchronized int encodeSaturation(AbstractAnimatedWidget entity) {
        return TYPE_IDS.computeIfAbsent(entity.getClass(), c -> {
            int id = 200 + TYPES_BY_ID.size();
            TYPES_BY_ID.put(id, c);
            return id;
        });
    }

    /** The registered type id of the entity's class, or -1 for a class with none (none is given it). */
    public static synchronized int getEntityId(AbstractAnimatedWidget entity) {
        Integer id = TYPE_IDS.get(entity.getClass());
        return id == null ? -1 : id;
    }

    /** The entity class of a type id, or null for none. */
    public static synchronized Class<?> getEntityType(int id) {
        return TYPES_BY_ID.get(id);
    }

    /** rgba under the name the ring menu uses. */
    public static int toArgb(int red, int green, int blue, int alpha) {
        return rgba(red, green, blue, alpha);
    }

    public static int toRgb(int red, int green, int blue) {
        return rgb(red, green, blue);
    }

    /** Packed RGB (no alpha byte) from channels given 0..1. */
    public static int rgb(float red, float green, float blue) {
        return ((int) (red * 255.0F) & 255) << 16 | ((int) (green * 255.0F) & 255) << 8 | (int) (blue * 255.0F) & 255;
    }
}
