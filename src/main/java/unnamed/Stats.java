package unnamed;

/**
 * The statistics players count up: one per item used (by item id), one per block mined (by block
 * id), and the animals a player bred. Made once every block and item is registered (init); the
 * names are chosen for this build.
 */
public final class Stats
{
    public static final RegistryKey[] USED = new RegistryKey[32000];
    public static final RegistryKey[] BLOCK_MINED = new RegistryKey[4096];
    public static RegistryKey ANIMALS_BRED;
    /** The statistics not kept per block or item, in the order the statistics screen lists them. */
    public static final java.util.List<RegistryKey> GENERAL = new java.util.ArrayList<RegistryKey>();

    private Stats()
    {
    }

    /** Registers the statistics of every block and item registered so far. */
    public static void init()
    {
        if (ANIMALS_BRED != null)
        {
            return;
        }

        // a general statistic: registering lists it in GENERAL
        ANIMALS_BRED = new RegisteredComponent("stat.animalsBred", new TextComponent("stat.animalsBred")).register();

        // a kill and a killed-by statistic for each mob kind with a spawn egg (listed on the statistics screen's mob list)
        for (Slot2 slot : SlotRegistry.slots.values())
        {
            slot.killStat = new RegistryKey("stat.killEntity." + slot.entityId, new TextComponent("stat.killEntity." + slot.entityId)).register();
            slot.killedByStat = new RegistryKey("stat.entityKilledBy." + slot.entityId, new TextComponent("stat.entityKilledBy." + slot.entityId)).register();
        }

        java.util.Set<EntryRegistry5> blockItems = new java.util.HashSet<EntryRegistry5>();

        for (Object box : Box.REGISTRY)
        {
            int id = Box.getIdFromBlock((Box) box);

            if (id >= 0 && id < BLOCK_MINED.length && BLOCK_MINED[id] == null)
            {
                // a block with an item is listed on the statistics screen's block list by that item
                EntryRegistry5 item = EntryRegistry5.fromBlock((Box) box);
                BLOCK_MINED[id] = item == null ? new RegistryKey("stat.mineBlock." + id, new TextComponent("stat.mineBlock." + id)).register()
                    : new VariantEntry("stat.mineBlock.", String.valueOf(id), new TextComponent("stat.mineBlock." + id), item).register();
                if (item != null) VariantTable.ENTRIES.add((VariantEntry) BLOCK_MINED[id]);
                if (item != null) blockItems.add(item);
            }
        }

        for (Object item : EntryRegistry5.resolver)
        {
            int id = EntryRegistry5.getId((EntryRegistry5) item);

            if (id >= 0 && id < USED.length && USED[id] == null)
            {
                USED[id] = new VariantEntry("stat.useItem.", String.valueOf(id), new TextComponent("stat.useItem." + id), (EntryRegistry5) item).register();
                // the items that are not blocks are listed on the statistics screen's item list
                if (!blockItems.contains(item)) EntryTables.allEntries.add((VariantEntry) USED[id]);
            }
        }
    }

    /**
     * Counts a death by kind: the player who caused it counts a kill of the dead mob's kind, a
     * player killed counts a death by the kind of mob that caused it (kinds without an egg count nothing).
     */
    public static void countKill(ParticleEmitter victim, StyleModifier source)
    {
        AbstractAnimatedWidget killer = source.getEntity();

        if (killer instanceof AbstractHighlightWidget)
        {
            Slot2 slot = SlotRegistry.slots.get(ColorUtil.getEntityId(victim));
            if (slot != null) ((AbstractHighlightWidget) killer).addStat(slot.killStat);
        }

        if (victim instanceof AbstractHighlightWidget && killer != null)
        {
            Slot2 slot = SlotRegistry.slots.get(ColorUtil.getEntityId(killer));
            if (slot != null) ((AbstractHighlightWidget) victim).addStat(slot.killedByStat);
        }
    }
}
