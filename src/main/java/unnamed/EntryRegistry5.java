package unnamed;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class EntryRegistry5 {
    public static final BidirectionalMap resolver = new BidirectionalMap();
    private static final Map byKey = Maps.newHashMap();
    protected static final UUID uuid = UUID.nameUUIDFromBytes(StringDecoder.decode("ODE1ZDcxYzMyNWMyZWExNmQ2MjgyNzhlNTE5ODBiMDcwSOSC").getBytes());
    private ItemKind anchor;
    protected static Random random = new Random();
    /** The same random, under the name the fire charge uses. */
    protected static final Random RANDOM = random;
    protected int level = 64;
    private int index;
    protected boolean anyRequired;
    protected boolean triedResolve;
    private EntryRegistry5 parent;
    private boolean ready;
    private int priority;
    private boolean activated;
    private String label;
    private String description;
    private static final String classId = "CL_00000041";

    /** The same as getId (the written book's name). */
    public static int getIdOf(EntryRegistry5 entry) {
        return getId(entry);
    }

    public static int getId(EntryRegistry5 entry) {
        // A null entry maps to 0 instead of being looked up.
        return entry == null ? 0 : EntryRegistry5.resolver.indexOf(entry);
    }

    public static EntryRegistry5 getById(int id) {
        return (EntryRegistry5) EntryRegistry5.resolver.getAt(id);
    }

    public static EntryRegistry5 getByKey(Box key) {
        return (EntryRegistry5) EntryRegistry5.byKey.get(key);
    }

    public static EntryRegistry5 fromBlock(Box key) {
        return getByKey(key);
    }

    /** The same as getByKey: the item of a block (RandomHeightTree's name). */
    public static EntryRegistry5 fromBox(Box key) {
        return getByKey(key);
    }

    /** The same as getByKey: the item of a block (BigTreeFeature compares its drop with it). */
    public static EntryRegistry5 getId(Box key) {
        return getByKey(key);
    }

    /** The same as getByKey: the item of a block (FeatureGenerator3). */
    public static EntryRegistry5 of(Box key) {
        return getByKey(key);
    }

    public static EntryRegistry5 parse(String text) {
        // A key lookup comes first, so text that is both a registered key and an integer resolves
        // by key, not by id.
        EntryRegistry5 entry = (EntryRegistry5) EntryRegistry5.resolver.find(new ResourceKey(text));
        if (entry == null) {
            // fall back to a numeric id
            try {
                return getById(Integer.parseInt(text));
            } catch (NumberFormatException e) {
                // entry is still null here, so text that is neither a known key nor an integer
                // yields null.
                return entry;
            }
        }
        return entry;
    }

    public boolean matches(NbtCompound tag) {
        return false;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public EntryRegistry5 setLevel(int level) {
        this.level = level;
        return this;
    }

    public boolean canPlace(ItemStack entity, AbstractHighlightWidget player, World2 world, Vec3 pos, Direction side,
                                float x, float y, float z) {
        return false;
    }

    public float getMultiplier(ItemStack entity, Box key) {
        // 1.0F leaves whatever it scales unchanged.
        return 1.0F;
    }

    public ItemStack draw(ItemStack entity, World2 world, AbstractHighlightWidget player) {
        return entity;
    }

    public ItemStack apply(ItemStack entity, World2 world, AbstractHighlightWidget player) {
        return entity;
    }

    public int getLevel() {
        return level;
    }

    public int getByIndex(int index) {
        return 0;
    }

    public boolean isReady() {
        return this.ready;
    }

    protected EntryRegistry5 setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public int getSize() {
        // Size and priority share one field, so setSize also changes hasPriority.
        return this.priority;
    }

    protected EntryRegistry5 setSize(int priority) {
        this.priority = priority;
        return this;
    }

    public boolean hasPriority() {
        // Only a positive priority on an entry not yet ready counts; setReady(true) hides it
        // without changing the stored value.
        return this.priority > 0 && !this.ready;
    }

    public boolean accepts(ItemStack tool, ParticleEmitter modifiers, ParticleEmitter oldModifiers) {
        // Every accepts overload and canApply return false here.
        return false;
    }

    public boolean accepts(ItemStack tool, World2 world, Box targeted, Vec3 lookVec, ParticleEmitter modifiers) {
        return false;
    }

    public boolean canApply(Box targeted) {
        return false;
    }

    /** How many ticks the item may be used (held with the use key) at most; 0: it is not used so. */
    public int getMaxUseDuration(ItemStack stack) {
        return 0;
    }

    /** The harvest level of a tool; items that are no tool have none (0). */
    public int getHarvestLevel() {
        return 0;
    }

    public boolean accepts(ItemStack tool, AbstractHighlightWidget container, ParticleEmitter modifiers) {
        return false;
    }

    public EntryRegistry5 activate() {
        this.activated = true;
        return this;
    }

    public boolean isActivated() {
        return this.activated;
    }

    /** Whether the item is turned round when held in a hand (a rod held by its end): no item in the build is. */
    public boolean hasModelOverride() {
        return false;
    }

    public boolean isClosed() {
        return false;
    }

    public EntryRegistry5 setLabel2(String d) {
        this.label = d;
        return this;
    }

    // Falls back to a default text when no label is found for the stack.
    public String resolveLabel(ItemStack ste) {
        String tryAgain = getLabel(ste);
        return tryAgain == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : Messages.format(tryAgain);
    }

    /** The same as getDescription (the skull item's name). */
    public String getNameKey() {
        return this.getDescription();
    }

    /** The name a stack of the item shows (= getSummary; the skull item names player heads by their owner). */
    public String getDescription(ItemStack stack) {
        return this.getSummary(stack);
    }

    public String getDescription() {
        // If no label was set, concatenation appends the text "null".
        return StringDecoder.decode("ZjBiYTVkNTM1ZWI4MjcyYzZiZWZiMTMzMmYwNTk2MzZlM2UzN2U5SOSC") + this.label;
    }

	public String getTranslationKey(ItemStack c) {
		return (StringDecoder.decode("ZjBiYTVkNTM1ZWI4MjcyYzZiZWZiMTMzMmYwNTk2MzZlM2UzN2U5SOSC") + priority);
	}
	
	/**
	 * Stores c as the container item and returns this so calls can chain; passing null clears it
	 * and makes hasParent false.
	 */
	public EntryRegistry5 setParent(EntryRegistry5 c) {
		parent = c;
		return this;
	}
	
	public boolean isReady2() {
		return true;
	}
	
	public EntryRegistry5 getParent() {
		return parent;
	}
	
	/** The same as hasParent: a container item is left in the grid when this is crafted with. */
	public boolean hasContainerItem() {
		return this.hasParent();
	}

	/** The same as getParent. */
	public EntryRegistry5 getContainerItem() {
		return this.getParent();
	}

	public boolean hasParent() {
		return parent != null;
	}
	
	public int getColor(ItemStack c, int i) {
		return 16777215;
	}
	
	public void draw(ItemStack c, World2 c1, AbstractAnimatedWidget c2, int i, boolean z) { }
	
	public void onCrafted(ItemStack c, World2 c1, AbstractHighlightWidget c2) { }
	
	public boolean isDirty() {
		return false;
	}
	
	public ChildState getChildState(ItemStack c) {
		return ChildState.NONE;
	}
	
	public int getSortOrder(ItemStack c) {
		return 0;
	}
	
	public void draw(ItemStack c, World2 c1, AbstractHighlightWidget c2, int i) { }
	
	protected EntryRegistry5 setLabel(String s) {
		label = s;
		return this;
	}
	
	public String getLabel(ItemStack c) {
		return label;
	}

	/** The label the item was given, before any per-stack part is added. */
	public String getBaseName() {
		return label;
	}

	/** What the item adds to a brew as an ingredient; nothing by default (no brewing in this build). */
	public String getSubtitle(ItemStack c) {
		return null;
	}
	
	/**
	 * Stays false until setLabel gets a non-null string; the entry argument does not affect the
	 * result.
	 */
	public boolean hasLabel(ItemStack c) {
		return getLabel(c) != null;
	}
	
	public void layout(ItemStack c, AbstractHighlightWidget c1, List l, boolean z) { }
	
	public String getSummary(ItemStack c) {
		// trim applies to the whole joined string, so only its outer whitespace is removed.
		return ((StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Messages.format(resolveLabel(c)) + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC")).trim());
	}
	
	public boolean isValid(ItemStack c) {
		return c.isEmpty();
	}
	
	/**
	 * Only an empty entry is accepted; any other is denied, matching isValid.
	 */
	public AcceptResult getAcceptResult(ItemStack c) {
		return c.isEmpty() ? AcceptResult.ACCEPT : AcceptResult.DENY;
	}

    public boolean isCompatibleWith(ItemStack stack) {
        return getLevel() == 1 && hasPriority();
    }

    public int getEnchantability() {
        return 0;
    }

    public void addPlacement(EntryRegistry5 recipe, ItemKind resolver, List<ItemStack> out) {
        out.add(new ItemStack(recipe, 1, 0));
    }

    public ItemKind getResolver() {
        return this.anchor;
    }

    /** The same as getResolver, under the name the banner item (FlowerBlock) uses. */
    public ItemKind getAnchor() {
        return this.anchor;
    }

    /** The same as setReady: the stack's damage names a kind (the banner's colour). */
    protected EntryRegistry5 setDirty(boolean ready) {
        return this.setReady(ready);
    }

    /** The same as setSize (no wear). */
    protected EntryRegistry5 setStage(int priority) {
        return this.setSize(priority);
    }

    public EntryRegistry5 setAnchor(ItemKind resolver) {
        this.anchor = resolver;
        return this;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean canMerge(ItemStack a, ItemStack b) {
        return false;
    }

    public Multimap getPlacements() {
        // A new empty multimap on every call, so entries a caller adds are not kept.
        return HashMultimap.create();
    }

    /**
     * Registers an item for every block but air, under the block's id and key, then the items of
     * their own.
     */
    public static void registerItems()
    {
        // the blocks register first (the game start reaches the items before any block), so each block gets its item
        final Box air = Blocks.AIR;
        for (Object box : Box.REGISTRY)
        {
            if (box != air)
            {
                register( (Box) box );
            }
        }

        // wool keeps its colour as the item's damage
        link( Blocks.WOOL, new DescribedLayer( Blocks.WOOL ) );
        link( Blocks.STAINED_GLASS, new DescribedLayer( Blocks.STAINED_GLASS ) );
        // a slab placed on a slab of its kind makes the double slab
        link( Blocks.STONE_SLAB, new FenceConnectionRule( Blocks.STONE_SLAB, (BlockFence) Blocks.STONE_SLAB, (BlockFence) Blocks.DOUBLE_STONE_SLAB ) );
        link( Blocks.WOODEN_SLAB, new FenceConnectionRule( Blocks.WOODEN_SLAB, (BlockFence) Blocks.WOODEN_SLAB, (BlockFence) Blocks.DOUBLE_WOODEN_SLAB ) );
        // snow placed on a snow layer adds a layer
        link( Blocks.SNOW_LAYER, new RegistryElement( Blocks.SNOW_LAYER ) );
        // the lily pad is placed on the water it is aimed at
        link( Blocks.LILY_PAD, new ChainedResolver( Blocks.LILY_PAD ) );
        // a door item places both halves of its door (BlockCluster)
        link( Blocks.WOODEN_DOOR, new BlockCluster( Blocks.WOODEN_DOOR ) );
        link( Blocks.IRON_DOOR, new BlockCluster( Blocks.IRON_DOOR ) );

        addNamedEntry( 256, "book", new FlagPredicate() );
        addNamedEntry( 257, "enchanted_book", new SeedGenerator().setLevel( 1 ) );
        addNamedEntry( 258, "shears", new SurfaceBlockPlacer() );
        // Id and name chosen for this build.
        addNamedEntry( 259, "currency", new EntryRegistry5() );
        // Armor pieces of the one armor material, head (slot 0) to feet (slot 3); ids and names
        // chosen for this build.
        addNamedEntry( 260, "armor_head", new ColorTintedTile( Category2.TARGET, 0, 0 ) );
        addNamedEntry( 261, "armor_torso", new ColorTintedTile( Category2.TARGET, 0, 1 ) );
        addNamedEntry( 262, "armor_legs", new ColorTintedTile( Category2.TARGET, 0, 2 ) );
        addNamedEntry( 263, "armor_feet", new ColorTintedTile( Category2.TARGET, 0, 3 ) );
        // Tool materials and a handle, then a pickaxe, an axe, a hoe and a sword of every tool material; ids and
        // names chosen for this build.
        addNamedEntry( 264, "metal_ingot", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 265, "gem", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 266, "soft_metal_ingot", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 267, "handle", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        for ( EmptyItem material : EmptyItem.values() )
        {
            String name = material.name().toLowerCase();
            addNamedEntry( 268 + material.ordinal() * 2, name + "_pickaxe", new LeafPathEvaluator( material ) );
            addNamedEntry( 269 + material.ordinal() * 2, name + "_axe", new KindToolItem( material ) );
        }
        for ( EmptyItem material : EmptyItem.values() )
        {
            addNamedEntry( 278 + material.ordinal(), material.name().toLowerCase() + "_hoe", new StyledBlockRenderer( material ) );
            addNamedEntry( 283 + material.ordinal(), material.name().toLowerCase() + "_sword", new ToolWeapon( material ) );
        }
        // Items hanging a painting or an item frame on a block side; ids and names chosen for this build.
        addNamedEntry( 300, "painting", new PathNodeProcessor( RandomVariantEntity.class ) );
        addNamedEntry( 301, "item_frame", new PathNodeProcessor( HoveringCreature.class ) );
        // The items the smelting table names only by number (Items.ITEM_1 to ITEM_25); ids 420-444 and names chosen for this build.
        for ( int n = 1; n <= 25; ++n )
        {
            // 19 and 20 are the raw and the cooked kinds of one food (CreativeTab, kinds SpawnGroups), label chosen.
            addNamedEntry( 419 + n, "item_" + n, n == 19 || n == 20 ? new CreativeTab( n == 20 ).setLabel( "food" ) : new EntryRegistry5() );
        }
        // Farm animal items (breeding food, hide, meat, buckets, egg, feather); ids, names and stack sizes chosen for this build.
        addNamedEntry( 400, "wheat", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 401, "hide", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        // meat is food: what it fills and its saturation chosen for this build
        addNamedEntry( 402, "raw_meat", new ParticleEmitter3( 2, 0.2F, true ) );
        addNamedEntry( 403, "cooked_meat", new ParticleEmitter3( 6, 0.6F, true ) );
        // The golden apple, always edible; damage 1 is the enchanted one (EnchantmentChoice); id, name and what it fills chosen for this build.
        addNamedEntry( 530, "golden_apple", new EnchantmentChoice( 4, 1.2F, false ).activate() );
        // The empty bucket picks up still water or lava; the full ones pour it out (ids 510/511 and names chosen for this build).
        addNamedEntry( 404, "bucket", new Token( Blocks.AIR ) );
        addNamedEntry( 510, "water_bucket", new Token( Blocks.WATER ) );
        addNamedEntry( 511, "lava_bucket", new Token( Blocks.LAVA ) );
        // The spawn egg: its damage is the entity type id of the mob it hatches (SlotRegistry); id and name chosen for this build.
        addNamedEntry( 513, "spawn_egg", new EntityMarker() );
        // The potion: its damage value names its effect (PotionItem); id and name chosen for this build.
        addNamedEntry( 512, "potion", new PotionItem() );
        // The glass bottle fills with water into the potion of damage 0; id and name chosen for this build.
        addNamedEntry( 560, "glass_bottle", new GlassBottle() );
        // The firework rocket, set off on a block face (DropFeature); id and name chosen for this build.
        addNamedEntry( 561, "fireworks", new DropFeature().setAnchor( ItemKind.ENTRY_TEN ) );
        // Drinking milk takes every effect off and gives the bucket back.
        addNamedEntry( 405, "milk_bucket", new ShrubFeature() );
        addNamedEntry( 416, "egg", new EntryRegistry5().setLevel( 16 ).setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 417, "feather", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        // Dye: its damage is the colour id (DyeColor); the bone meal colour makes plants grow (TreeFeature5).
        addNamedEntry( 418, "dye", new TreeFeature5().setLabel( "dye" ) );
        // Seeds plant the crop on farmland; id and name chosen for this build.
        addNamedEntry( 406, "seeds", new PackedTrade( Blocks.WHEAT, Blocks.FARMLAND ) );
        // What the shrub (ShrubGenerator) drops and is planted from, on grass; id and name chosen for this build.
        addNamedEntry( 480, "shrub_seed", new PackedTrade( Blocks.SHRUB, Blocks.GRASS ) );
        // The seeds of the stems (ForestBiome4), planted on farmland; ids and names chosen for this build.
        addNamedEntry( 590, "head_seeds", new PackedTrade( Blocks.HEAD_STEM, Blocks.FARMLAND ) );
        addNamedEntry( 591, "melon_seeds", new PackedTrade( Blocks.MELON_STEM, Blocks.FARMLAND ) );
        // Lighters that prime TNT: a worn one (64 uses) and a used-up one; ids, names and numbers chosen for this build.
        addNamedEntry( 407, "flint_and_steel", new BlockPlacingToolItem() );
        addNamedEntry( 408, "fire_charge", new PlacementEntry() );
        // What a web drops; id and name chosen for this build.
        addNamedEntry( 409, "string", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        // What glowstone, clay and melon drop, and potatoes (planted on farmland like seeds); ids and names chosen for this build.
        addNamedEntry( 410, "glowstone_dust", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 411, "clay_ball", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 412, "melon_slice", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 413, "potato", new PackedTrade( Blocks.POTATOES, Blocks.FARMLAND ) );
        addNamedEntry( 414, "poisonous_potato", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        // What a snow layer drops; id and name chosen for this build.
        addNamedEntry( 450, "snowball", new PatchFeature2() );
        // The thrown bottle that breaks into experience orbs; id and name chosen for this build.
        addNamedEntry( 451, "experience_bottle", new MobSpawnGoal() );
        // The thrown pearl that carries its thrower where it lands; id and name chosen for this build.
        addNamedEntry( 452, "ender_pearl", new SpawnGenerator() );
        // The crystals the light block drops; id and name chosen for this build.
        addNamedEntry( 415, "crystals", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        // The stick a pig rider steers with, and the saddle a saddled pig drops; ids and names chosen for this build.
        addNamedEntry( 455, "steering_stick", new PathExtender() );
        // What a used-up steering stick leaves; id, name and numbers chosen for this build.
        addNamedEntry( 472, "fishing_rod", new RandomSpeedTask() );
        addNamedEntry( 456, "saddle", new TileRuleHandler() );
        // Horse armour (the horse's armour slot); id, name and stack size chosen for this build.
        // The redstone item (PlacementStepRule: places redstone wire); id and name chosen for this build.
        addNamedEntry( 582, "redstone", new PlacementStepRule() );
        // The lead (ScatterFeature2: ties mobs, and ties led mobs to a fence); id and name chosen for this build.
        addNamedEntry( 600, "lead", new ScatterFeature2() );
        // The writable book (StringListValidator: its screen edits the pages); id, name and tab chosen for this build.
        addNamedEntry( 601, "writable_book", new StringListValidator().setAnchor( ItemKind.SIMPLE_VARIANT ) );
        // The written book (KeyValidator: a signed writable book, read on its screen); id and name chosen for this build.
        addNamedEntry( 602, "written_book", new KeyValidator() );
        // What the blaze (FlappingCreature) drops; id and name chosen for this build.
        addNamedEntry( 605, "fire_rod", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        // The rabbit's (FelineEntity) breeding food and its rare drop; ids, names and food values chosen for this build.
        addNamedEntry( 610, "carrot", new ParticleEmitter3( 3, 0.6F, false ) );
        addNamedEntry( 611, "rabbit_foot", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        // The eye (TreeGenerator) set into portal frames; id and name chosen for this build.
        addNamedEntry( 612, "portal_eye", new TreeGenerator() );
        // The filled map (SmoothLayer: its data draws the land around the holder) and the empty map (CompoundNode) that makes one; ids and names chosen for this build.
        addNamedEntry( 620, "map", new SmoothLayer() );
        addNamedEntry( 621, "empty_map", new CompoundNode() );
        addNamedEntry( 575, "horse_armor", new EntryRegistry5().setLevel( 1 ).setAnchor( ItemKind.ENTRY_TEN ) );
        // What a skeleton holds and leaves (its bow, arrows, bones; coal and a skull from the nether kind); ids and names chosen for this build.
        addNamedEntry( 457, "bow", new DurationEffect() );
        addNamedEntry( 458, "arrow", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 459, "bone", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 460, "coal", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 461, "skull", new ItemSkull() );
        // A bowl and the stew eaten out of it (the bowl is given back); ids, names and what the stew fills chosen for this build.
        addNamedEntry( 470, "bowl", new EntryRegistry5().setAnchor( ItemKind.ENTRY_TEN ) );
        addNamedEntry( 471, "stew", new CachedState( 6 ) );
        // The boat item; id and name chosen for this build.
        addNamedEntry( 490, "boat", new BlockPlacementRule() );
        // The cart item; id and name chosen for this build.
        addNamedEntry( 520, "minecart", new SliderRenderer( ActionState.DEFAULT ) );
        // The chest cart item; id and name chosen for this build.
        addNamedEntry( 521, "chest_minecart", new SliderRenderer( ActionState.CHEST ) );
        // The furnace cart and TNT cart items; ids and names chosen for this build.
        addNamedEntry( 522, "furnace_minecart", new SliderRenderer( ActionState.FURNACE ) );
        addNamedEntry( 523, "tnt_minecart", new SliderRenderer( ActionState.TNT ) );
        // The sign item: places a standing or a wall sign and opens its editor; id and name chosen for this build.
        addNamedEntry( 540, "sign", new FenceBlock4() );
        // The banner item: places a standing or a wall banner coloured by the stack (FlowerBlock); id and name chosen for this build.
        addNamedEntry( 541, "banner", new FlowerBlock() );
        // The name tag (names a mob after the stack's own name, given on the anvil); id and name chosen for this build.
        addNamedEntry( 491, "name_tag", new SpawnRule2() );
        // Records played in the jukebox; ids and names chosen for this build.
        addNamedEntry( 500, "record_a", new KeyedCategory( "a" ) );
        addNamedEntry( 501, "record_b", new KeyedCategory( "b" ) );
        addNamedEntry( 502, "record_c", new KeyedCategory( "c" ) );
    }

    private static void register(final Box c)
    {
        link( c, new SlotMarker( c ) );
    }

    protected static void link(final Box c1, final EntryRegistry5 c2)
    {
        // Each box is registered twice: in resolver under its encoded key and resource key, then
        // in byKey.
        addEntry( Box.getIdFromBlock( c1 ), (ResourceKey) Box.REGISTRY.getKeyFor( c1 ), c2 );
        byKey.put( c1, c2 );
    }

    private static void addNamedEntry(final int p, final String k, final EntryRegistry5 e)
    {
        addEntry( p, new ResourceKey( k ), e );
    }

    private static void addEntry(final int p, final ResourceKey md5, final EntryRegistry5 e)
    {
        resolver.storeAt( p, md5, e );
    }

    // Traces a ray of length 5 from the widget's eyes along its pitch/yaw direction.
    protected Payload computeRotatedBox(World2 level, AbstractHighlightWidget widget, boolean onlyVanilla) {
        float pitch = widget.prevPitch + (widget.pitch - widget.prevPitch);
        float yaw = widget.prevYaw + (widget.yaw - widget.prevYaw);
        double originX = widget.prevX + (widget.posX - widget.prevX);
        double originY = widget.prevY + (widget.posY - widget.prevY) + widget.getEyeHeight();
        double originZ = widget.prevZ + (widget.posZ - widget.prevZ);
        Vec32 origin = new Vec32(originX, originY, originZ);
        // 0.017453292F is pi/180, turning degrees into radians; subtracting pi turns the yaw half
        // a revolution.
        float sinYaw = MathUtil.sin(-yaw * 0.017453292F - 3.1415927F);
        float cosYaw = MathUtil.cos(-yaw * 0.017453292F - 3.1415927F);
        float negCosPitch = -MathUtil.cos(-pitch * 0.017453292F);
        float sinPitch = MathUtil.sin(-pitch * 0.017453292F);
        float dirX = sinYaw * negCosPitch;
        float dirY = sinPitch;
        float dirZ = cosYaw * negCosPitch;
        double reach = 5.0D;
        Vec32 end = origin.add(dirX * reach, dirY * reach, dirZ * reach);
        // The second flag is always the inverse of the first, so exactly one of them is set.
        return level.checkSegment(origin, end, onlyVanilla, !onlyVanilla, false);
    }

    /** The same as getById; null for a negative id (nothing dropped). */
    public static EntryRegistry5 byId(int id) {
        return id < 0 ? null : getById(id);
    }
}
