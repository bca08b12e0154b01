package unnamed;

public class EntityAiBase extends BoatEntity {

    @Override
    public void tick() {
        // The cooldown countdown runs only on the server, and only while active.
        if (!world.isClient && isActive()) {
            int deltaTicks = getTicks();
            cooldown -= deltaTicks;
            if (cooldown <= 0) {
                buildWidgets();
            }
        }
        // The base tick runs on both sides, after the cooldown step.
        super.tick();
    }

    @Override
    public boolean accepts(AbstractAnimatedWidget widget) {
        boolean accepts = super.accepts(widget);
        if (accepts) {
            int r = world.getController().getDifficulty();
            // Chance is difficulty times 0.3, so difficulty 2 gives 60% and cooldown 4. Difficulty
            // 0 never fires, and 4 or more always fires when untargeted with line of sight.
            if (getTarget() == null && hasLineOfSight() && random.nextFloat() < r * 0.3f) {
                widget.setCooldown(r * 2);
            }
        }
        return accepts;
    }

    @Override
    protected String getTypeKey() {
        return StringDecoder.decode("NzRiMjUzNWVkYjNlYjkyYjQ1OTc5YTFmOGRlN2IyODc0YmY0YjVhYmYxMmQzSOSC");
    }

    @Override
    protected String getNameKey() {
        return StringDecoder.decode("ODExZDNjYzAzMDJhMjUyODUxMjM1NWFmYWJkMDBmMjlkSOSC");
    }

    @Override
    protected String getIdKey() {
        return StringDecoder.decode("NjIxNTU0ODZiYzY3OGFlZDM4OTQ5MmNlODY0YzIzYWI0NDYyOTMxNDAzSOSC");
    }

    @Override
    protected void applyModifier(Vec3 position, Box box) {
        applySpread(StringDecoder.decode("Mjc0MTVjYTUxMDU4ZGIyM2Y5Yjc1YTEwMTM3YmJkZTljZjU3MzZiSOSC"), 0.15f, 1f);
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return ModEntries.DEFAULT_ENTRY;
    }

    @Override
    protected void applyRandomEffect() {
        // nextInt(3) yields only 0 to 2, so each effect gets one chance in three and default is
        // never reached.
        switch(random.nextInt(3)) {
            case 0 -> {
                applyEffectTo(ModEntries.PRIMARY_EFFECT, 1);
            }
            case 1 -> {
                applyEffectTo(ModEntries.SECONDARY_EFFECT, 1);
            }
            case 2 -> {
                applyEffectTo(ModEntries.TERTIARY_EFFECT, 1);
            }
            default -> {}
        }
    }

    @Override
    public Bounds3 getBounds() {
        return Bounds3.DEFAULT;
    }

}
