package unnamed;

import java.util.UUID;

/**
 * A status effect kind: registered by id in values; bad effects are shown highlighted. An active
 * effect (StackCount) asks its kind each tick whether to apply, then applies it to the entity.
 */
public class ColorStyle
{
    public static final ColorStyle[] values = new ColorStyle[32];
    // The potions that change an attribute while they last; ids, names, colours and amounts are
    // chosen for this build.
    public static final ColorStyle SPEED = new ColorStyle(1, new ResourceKey("speed"), false, 0x7fb0ff).addModifier(Attributes.MOVEMENT_SPEED, 0.2D, 2);
    public static final ColorStyle SLOWNESS = new ColorStyle(2, new ResourceKey("slowness"), true, 0x5a6c81).addModifier(Attributes.MOVEMENT_SPEED, -0.15D, 2);
    // (the attack potions work their amount out from the level alone)
    public static final ColorStyle STRENGTH = new AsymmetricScale(5, new ResourceKey("strength"), false, 0x932423).addModifier(Attributes.ATTACK_DAMAGE, 0.0D, 2);
    public static final ColorStyle WEAKNESS = new AsymmetricScale(18, new ResourceKey("weakness"), true, 0x484d48).addModifier(Attributes.ATTACK_DAMAGE, 0.0D, 0);
    public static final ColorStyle HEALTH_BOOST = new ClampingVariant(21, new ResourceKey("health_boost"), false, 0xf87d23).addModifier(Attributes.MAX_HEALTH, 4.0D, 0);
    /** Absorption: 4 extra health per level while it lasts (StackSlotAdjuster); id and colour chosen for this build. */
    public static final ColorStyle ABSORPTION = new StackSlotAdjuster(22, new ResourceKey("absorption"), false, 0x2552a5);
    /** Poison: 1 damage every 25 ticks (halved per level) while health is above 1; id, colour and numbers chosen for this build. */
    public static final ColorStyle POISON = new ColorStyle(19, new ResourceKey("poison"), true, 0x4e9331) {
        @Override
        public boolean shouldApply(int remaining, int level) {
            int interval = 25 >> level;
            return interval <= 0 || remaining % interval == 0;
        }

        @Override
        public void applyTo(ParticleEmitter entity, int level) {
            if (entity.getHealth() > 1.0F) {
                entity.reduceDamage(StyleModifier.MAGIC, 1.0F);
            }
        }
    };
    /** Harm: 6 magic damage at once, doubled per level (the witch's splash potion); id, colour and amount chosen for this build. */
    public static final ColorStyle HARM = new SingleRowRule(3, new ResourceKey("harm"), true, 0x430a09) {
        @Override
        public void applyTo(ParticleEmitter entity, int level) {
            entity.reduceDamage(StyleModifier.MAGIC, (float) (6 << level));
        }
    };
    /** Heal: 4 health at once, doubled per level (the witch drinks it when hurt); id, colour and amount chosen for this build. */
    public static final ColorStyle HEAL = new SingleRowRule(6, new ResourceKey("heal"), false, 0xf82423) {
        @Override
        public void applyTo(ParticleEmitter entity, int level) {
            entity.heal((float) (4 << level));
        }
    };
    /** Fire resistance: burning hurts nothing while it lasts (ParticleEmitter.modifyDamage); id and colour chosen for this build. */
    public static final ColorStyle FIRE_RESISTANCE = new ColorStyle(12, new ResourceKey("fire_resistance"), false, 0xe49a3a);
    /** Water breathing (id 13 = the witch's potion value 8237; colour chosen for this build); nothing drowns in water in this build yet. */
    public static final ColorStyle WATER_BREATHING = new ColorStyle(13, new ResourceKey("water_breathing"), false, 0x2e5299);
    public final int id;
    /** The id under the names the beacon screen reads it by (ItemSlot, ItemSelectionScreen). */
    public final int slotIndex;
    public final int ID;
    /** The id under the name the zombie (EntityAiBase) reads it by. */
    public final int slotCount;
    private final ResourceKey key;
    private final boolean bad;
    private final int color;
    /** What the potion changes: an attribute and the modifier it puts on it at level I. */
    private final java.util.Map<Transformable, NamedItem> modifiers = new java.util.LinkedHashMap<>();

    /** The kinds a beacon offers by pyramid level (PathGenerator.PALETTE); chosen for this build from the kinds there are. */
    public static final ColorStyle standard = SPEED, STYLE_2 = HEALTH_BOOST, STYLE_3 = ABSORPTION, TIER_8 = STRENGTH, TIER_5 = STRENGTH, STYLE_6 = HEALTH_BOOST;

    public ColorStyle(int id, ResourceKey key, boolean bad, int color)
    {
        this.id = id;
        this.slotIndex = id;
        this.ID = id;
        this.slotCount = id;
        this.key = key;
        this.bad = bad;
        this.color = color;
        values[id] = this;
    }

    /** The potion registered under that name, or null. */
    public static ColorStyle getByName(String name) {
        for (ColorStyle style : values) {
            if (style != null && style.getName().equals(name)) {
                return style;
            }
        }
        return null;
    }

    public static String[] getNames() {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (ColorStyle style : values) {
            if (style != null) {
                names.add(style.getName());
            }
        }
        return names.toArray(new String[0]);
    }

    /** Whether the effect has an icon in the inventory art: none are placed in this build (chosen), so the row shows no icon. */
    public boolean getMap() {
        return false;
    }

    /** The effect's icon cell in the inventory art (8 a row). */
    public int getIndex() {
        return 0;
    }

    /** getIndex() under the name the beacon screen's buttons read it by. */
    public int getSlotNumber() {
        return this.getIndex();
    }

    /** The time an effect has left, as minutes:seconds (20 ticks a second). */
    public static String of(StackCount effect) {
        int seconds = effect.getRemaining() / 20;
        int minutes = seconds / 60;
        seconds %= 60;
        return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
    }

    /** of(effect) under the name the add-on HUD calls it by. */
    public static String formatDuration(StackCount effect) {
        return of(effect);
    }

    public String getName()
    {
        return this.key.toString();
    }

    public boolean isHighlighted()
    {
        return this.bad;
    }

    public int getColor()
    {
        return this.color;
    }

    /**
     * Whether the effect works at once when given, rather than over time.
     */
    public boolean appliesImmediately()
    {
        return false;
    }

    /**
     * Whether the effect works on this tick, with remaining ticks left at this level.
     */
    public boolean shouldApply(int remaining, int level)
    {
        return false;
    }

    /**
     * The effect's work on the entity; plain kinds only last, kinds with work override it.
     */
    public void applyTo(ParticleEmitter entity, int level) {}

    public ColorStyle addModifier(Transformable attribute, double amount, int operation)
    {
        UUID uuid = UUID.nameUUIDFromBytes((this.getName() + attribute.getName()).getBytes());
        this.modifiers.put(attribute, new NamedItem(uuid, this.getName(), amount, operation));
        return this;
    }

    /**
     * The amount of a modifier at this amplifier (0 is level I): its level I amount times the level.
     */
    public double weight(int index, NamedItem item)
    {
        return item.getWeight() * (index + 1);
    }

    /**
     * The potion ends: its modifiers come off the entity's attributes.
     */
    public void copyEntries(ParticleEmitter entity, AbstractRegistry attributes, int index)
    {
        for (java.util.Map.Entry<Transformable, NamedItem> entry : this.modifiers.entrySet())
        {
            EntryRegistry2 attribute = attributes.lookup(entry.getKey());

            if (attribute != null)
            {
                attribute.removeModifier(entry.getValue());
            }
        }
    }

    /**
     * The potion starts: its modifiers, scaled to the amplifier, go on the entity's attributes.
     */
    public void updateEntries(ParticleEmitter entity, AbstractRegistry attributes, int index)
    {
        for (java.util.Map.Entry<Transformable, NamedItem> entry : this.modifiers.entrySet())
        {
            EntryRegistry2 attribute = attributes.lookup(entry.getKey());

            if (attribute != null)
            {
                NamedItem modifier = entry.getValue();
                attribute.removeModifier(modifier);
                attribute.addModifier(new NamedItem(modifier.getUuid(), this.getName(), this.weight(index, modifier), modifier.getOperation()));
            }
        }
    }
}
