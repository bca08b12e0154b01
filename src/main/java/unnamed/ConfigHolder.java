package unnamed;

import io.netty.buffer.Unpooled;

import java.util.Random;

/**
 * The villager: an ageing creature with a profession that trades with one player at a time. Its
 * offers come in tiers: using its last offer, or using an offer up, restocks it a little later, once
 * nobody trades: offers used up get more uses and the next tier (if any) comes in.
 */
public class ConfigHolder extends ScrollBarBase implements PacketHandler, Hue {
    /** The channel the trade list goes to the trading player's client on (chosen for this build). */
    public static final String TRADES_CHANNEL = "trades";

    /** The trade tiers of each profession (professions, goods and prices chosen for this build). */
    private static final RandomFeatureGenerator[][][] TRADES = {
        { // farmer
            { new RandomPlacement(Items.EGG, new RandomRange(18, 22)), new RandomPlacement(Items.POTATO, new RandomRange(15, 19)) },
            { new SplitPairAdder(Items.COOKED_MEAT, new RandomRange(-7, -5)) },
            { new SplitPairAdder(Items.MELON_SLICE, new RandomRange(-5, -3)) } },
        { // librarian
            { new RandomPlacement(Items.BOOK, new RandomRange(8, 12)), new LootGenerator() },
            { new SplitPairAdder(Items.GLOWSTONE_DUST, new RandomRange(-4, -2)) } },
        { // smith
            { new RandomPlacement(Items.COAL, new RandomRange(16, 24)), new SplitPairAdder(Items.STONE_SWORD, new RandomRange(4, 6)) },
            { new RandomPlacement(Items.METAL_INGOT, new RandomRange(7, 9)), new SplitPairAdder(Items.specialTool, new RandomRange(3, 4)) } },
        { // butcher
            { new RandomPlacement(Items.RAW_MEAT, new RandomRange(14, 18)), new SplitPairAdder(Items.COOKED_MEAT, new RandomRange(-6, -4)) },
            { new SplitPairAdder(Items.HIDE, new RandomRange(2, 3)) } },
        { // fletcher
            { new RandomPlacement(Items.STRING, new RandomRange(15, 20)), new SplitPairAdder(Items.ARROW, new RandomRange(-12, -8)) },
            { new RandomPlacement(Items.FEATHER, new RandomRange(20, 26)), new SplitPairAdder(Items.BOW, new RandomRange(2, 3)) } } };

    private AbstractHighlightWidget customer;
    private EntryList2 offers;
    /** How many tiers of offers this villager has. */
    private int tiers;
    /** Ticks until a new tier comes in; only counted while nobody trades. */
    private int restockTimer;
    private boolean needsRestock;
    /** Set by a blow this tick (the trade goal lets go then); cleared at the next tick. */
    public boolean isActive;
    private boolean playing;

    public ConfigHolder(World2 world) {
        this(world, 0);
    }

    public ConfigHolder(World2 world, int profession) {
        super(world);
        this.setProfession(profession);
        setSize(0.6f, 1.8f);
        this.goals.addGoal(0, new ChanceTask(this));
        this.goals.addGoal(1, new HolderValidator(this));
        this.goals.addGoal(6, new WanderAI(this, 0.6d));
        this.goals.addGoal(8, new WanderTask(this, 0.32d)); // speed chosen for this build
        this.goals.addGoal(9, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 3.0f, 1.0f));
        this.goals.addGoal(10, new CirclePlacement(this));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5d); // chosen for this build
    }

    /** The profession goes to clients in the entity data (index 16), so they draw its look. */
    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Integer.valueOf(0));
    }

    public int getProfession() {
        return this.dataWatcher.getInt(16);
    }

    public void setProfession(int profession) {
        this.dataWatcher.updateObject(16, Integer.valueOf(profession));
    }

    /** The growing age, under the name the play goal reads: below 0 a child. */
    public int getDepth() {
        return this.getSpawnTicks();
    }

    /** Whether this child is playing (with another or alone); the play goal sets it. */
    public boolean isHidden() {
        return this.playing;
    }

    public void setBusy(boolean playing) {
        this.playing = playing;
    }

    public boolean isTrading() {
        return this.customer != null;
    }

    /** A player using an adult villager that trades with nobody else opens its trade window. */
    @Override
    public boolean trySpawn(AbstractHighlightWidget player) {
        if (this.isAlive() && !this.isTrading() && !this.isBaby()) {
            if (!this.world.isRemote && this.encodeResponse(player).size() > 0) {
                this.sendPacket(player);
                player.enqueue(new Window(this));
                if (player instanceof ClientPlayer && ((ClientPlayer) player).connection != null) {
                    PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
                    buf.writeInt(player.openContainer.windowId);
                    this.offers.writeEntries(buf);
                    ((ClientPlayer) player).connection.sendPacket(new PacketMessage(TRADES_CHANNEL, buf));
                }
            }
            return true;
        }
        return super.trySpawn(player);
    }

    @Override
    public void sendPacket(AbstractHighlightWidget customer) {
        this.customer = customer;
    }

    @Override
    public AbstractHighlightWidget getWidget() {
        return this.customer;
    }

    /** The trading player, under the name the trade goal uses. */
    public AbstractHighlightWidget getPlayer() {
        return this.getWidget();
    }

    public void setPlayer(AbstractHighlightWidget player) {
        this.sendPacket(player);
    }

    @Override
    public boolean reduceDamage(StyleModifier source, float amount) {
        boolean hurt = super.reduceDamage(source, amount);
        this.isActive |= hurt;
        return hurt;
    }

    @Override
    public EntryList2 encodeResponse(AbstractHighlightWidget player) {
        if (this.offers == null) {
            this.addTier();
        }
        return this.offers;
    }

    @Override
    public void handleResponse(EntryList2 offers) {
    }

    /** A trade was made: its use is counted; the last offer or a used-up one brings a restock; some trades give experience. */
    @Override
    public void handleListener(StackSlot offer) {
        offer.incrementPrimaryCount();
        if (offer == this.offers.get(this.offers.size() - 1) || offer.isPrimaryAtLeastSecondary()) {
            this.restockTimer = 40; // chosen for this build
            this.needsRestock = true;
        }
        if (offer.isReady()) {
            this.world.spawnEntity(new ExperienceOrb2(this.world, this.posX, this.posY + 0.5d, this.posZ, 3 + this.random.nextInt(4)));
        }
    }

    @Override
    public void handleSink(ItemStack stack) {
    }

    @Override
    public ElementCollection getElements() {
        return new TextComponent(this.getName());
    }

    /** Adds the next tier of the profession's offers, if it has one. */
    private void addTier() {
        if (this.offers == null) {
            this.offers = new EntryList2();
        }
        RandomFeatureGenerator[][] tiers = TRADES[Math.floorMod(this.getProfession(), TRADES.length)];
        if (this.tiers < tiers.length) {
            for (RandomFeatureGenerator trade : tiers[this.tiers]) {
                trade.generate(this.offers, this.random);
            }
            this.tiers++;
        }
    }

    @Override
    public void tick() {
        super.tick();
        this.isActive = false;
        if (!this.world.isRemote && !this.isTrading() && this.restockTimer > 0 && --this.restockTimer <= 0 && this.needsRestock) {
            for (Object o : this.offers) {
                StackSlot offer = (StackSlot) o;
                if (offer.isPrimaryAtLeastSecondary()) {
                    offer.grow(this.random.nextInt(6) + this.random.nextInt(6) + 2);
                }
            }
            this.addTier();
            this.needsRestock = false;
        }
    }

    /** A villager spawned into the world picks its profession. */
    @Override
    public GroupData getMarker(GroupData groupData) {
        this.setProfession(this.random.nextInt(TRADES.length));
        return super.getMarker(groupData);
    }

    @Override
    public ConfigHolder createChild(ScrollBarBase partner) {
        ConfigHolder child = new ConfigHolder(this.world);
        child.getMarker(null);
        return child;
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putInt("Profession", this.getProfession()); // keys chosen for this build
        tag.putInt("Tiers", this.tiers);
        if (this.offers != null) {
            tag.put("Offers", this.offers.save());
        }
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.setProfession(tag.getInt("Profession"));
        this.tiers = tag.getInt("Tiers");
        if (tag.hasKeyOfType("Offers", 10)) {
            this.offers = new EntryList2(tag.getCompound("Offers"));
        }
    }

    @Override
    protected boolean canDespawn() {
        return false;
    }

    /** The trade window of a villager: its two payment slots and result over the player's inventory. */
    public static class Window implements Resolver2 {
        private final ConfigHolder villager;

        public Window(ConfigHolder villager) {
            this.villager = villager;
        }

        @Override
        public String getName() {
            return this.villager == null ? this.describe() : this.villager.getName();
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public ElementCollection getElements() {
            return new TextComponent(this.getName());
        }

        /** The window kind the client shows the trade screen for (chosen for this build). */
        @Override
        public String describe() {
            return "villager";
        }

        @Override
        public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player) {
            return new PlayerInventoryContainer2(inventory, this.villager, this.villager.world);
        }
    }
}
