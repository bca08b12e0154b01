/*
 * Drives item stacks, recipes, containers and item use through the game's own classes and checks
 * the counts, damage values and blocks that result. Most tests build a World2 and a ClientPlayer
 * directly and call item, block or container methods on them. Server-side tests wrap the player in
 * a ServerPlayHandler over an anonymous ServerThread and a ClientPlayTest.Recording, whose sent
 * list is read back as the packets the server sent out. Client-side tests replay those packets
 * through an ArrayVisitor for a game from ModuleBusTest.game(), then drain the game's private
 * scheduledTasks queue by reflection before checking the screen or slots. Crafting grids come from
 * the grid helper, and useUp holds an item and ticks the player until its use is over.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ItemsTest
{
    /**
     * Two distinct EntryRegistry5 instances serve as the plain item kinds in most stacks and are
     * compared by identity. JUnit 5 makes a new ItemsTest for each test method by default, so the
     * setLevel call made on stick in one test does not carry into another.
     */
    private final EntryRegistry5 plank = new EntryRegistry5();
    private final EntryRegistry5 stick = new EntryRegistry5();

    /**
     * Owner for every SlotArray built here; it lets any player interact, so no grid is refused
     * because of who or where the player is.
     */
    private final BlockSlider owner = new BlockSlider()
    {
        public boolean canInteractWith(AbstractHighlightWidget player)
        {
            return true;
        }
    };

    @Test
    void splitTakesOffAndStackLimitsFollowTheItem()
    {
        // Ten planks at damage 2: split(4) takes four off into a new stack, so the two parts still
        // add up to 10 and the new part keeps damage 2.
        ItemStack stack = new ItemStack(this.plank, 10, 2);
        ItemStack part = stack.split(4);
        assertEquals(4, part.count);
        assertEquals(6, stack.count);
        assertEquals(2, part.getDamage());
        // matches is expected to ignore count but not damage: 6 and 4 planks at damage 2 match,
        // while 6 planks at damage 3 do not.
        assertTrue(ItemStack.matches(stack, part));
        assertFalse(ItemStack.matches(stack, new ItemStack(this.plank, 6, 3)));
        // A fresh EntryRegistry5 reports 64 as its stack limit, and with that limit a stack counts
        // as stackable.
        assertEquals(64, stack.getMaxStackSize());
        assertTrue(stack.isStackable());
        // After setLevel(1) the stick's stacks are expected not to stack, so stackability follows
        // a setting on the item, not on the stack.
        this.stick.setLevel(1);
        assertFalse(new ItemStack(this.stick).isStackable());
    }

    @Test
    void damagedToolsDoNotStack()
    {
        // setSize(59) gives the tool a maximum damage of 59; a stack of it at damage 3 counts as
        // damaged, and a damaged tool stack is not stackable.
        EntryRegistry5 tool = new EntryRegistry5().setSize(59);
        ItemStack stack = new ItemStack(tool, 1, 3);
        assertTrue(stack.isDamaged());
        assertEquals(59, stack.getMaxDamage());
        assertFalse(stack.isStackable());
    }

    @Test
    void stackSavedToNbtReadsBack()
    {
        // resolver is static, so this registration under the items_test key stays in place after
        // the test; load needs it to turn the saved reference back into the very same plank
        // instance.
        EntryRegistry5.resolver.storeAt(4000, new ResourceKey("items_test"), this.plank);
        ItemStack stack = new ItemStack(this.plank, 12, 5);
        // A custom tag with one int entry checks that what setTag stored survives a save and load.
        NbtCompound tag = new NbtCompound();
        tag.putInt("n", 7);
        stack.setTag(tag);
        // save fills the fresh compound, and its result is read straight back by the static load.
        ItemStack loaded = ItemStack.load(stack.save(new NbtCompound()));
        assertSame(this.plank, loaded.getItem());
        assertEquals(12, loaded.count);
        assertEquals(5, loaded.getDamage());
        assertEquals(7, loaded.getTag().getInt("n"));
        // copy must give the new stack its own tag object, so a later change to one stack's tag
        // cannot show in the other.
        assertNotSame(stack.getTag(), stack.copy().getTag());
    }

    /**
     * Builds a 3x3 SlotArray owned by owner and fills it in argument order from index 0, one
     * single-item stack per cell; a null argument leaves that cell empty and cells past the last
     * argument stay empty. Callers pass at most nine cells, one per slot.
     */
    private SlotArray grid(EntryRegistry5... cells)
    {
        SlotArray grid = new SlotArray(this.owner, 3, 3);
        for (int i = 0; i < cells.length; ++i)
        {
            grid.set(i, cells[i] == null ? null : new ItemStack(cells[i]));
        }
        return grid;
    }

    @Test
    void shapedRecipeMatchesItsPatternAnywhereInTheGrid()
    {
        // two planks stacked in one column give four sticks
        ShapedRecipe recipe = new ShapedRecipe(1, 2, new ItemStack[] {new ItemStack(this.plank), new ItemStack(this.plank)}, new ItemStack(this.stick, 4));
        // Indexes run row by row, so 5 and 8 are the middle and bottom cells of the right-hand
        // column: the two-high pattern is found away from the top-left corner.
        SlotArray grid = grid(null, null, null, null, null, this.plank, null, null, this.plank);
        assertTrue(recipe.matches(grid, null));
        // The crafted stack carries the recipe output's count of 4, not the count of the planks
        // used.
        assertEquals(4, recipe.getCraftingResult(grid).count);
        // A plank beside a stick does not fit a one-wide, two-high pattern, and a column of three
        // planks is refused too, because its extra plank lies outside the pattern.
        assertFalse(recipe.matches(grid(this.plank, this.stick), null));
        assertFalse(recipe.matches(grid(this.plank, null, null, this.plank, null, null, this.plank), null));
    }

    @Test
    void shapelessRecipeNeedsEachIngredientOnce()
    {
        // Needs one plank and one stick, in any cells and in any order.
        GridMatcher recipe = new GridMatcher(new ItemStack(this.stick), Arrays.asList(new ItemStack(this.plank), new ItemStack(this.stick)));
        // The stick at cell 2 and the plank at cell 6 are far apart and in reverse order yet
        // match; two planks lack the stick and one plank lacks it too, so each ingredient must be
        // there as itself.
        assertTrue(recipe.matches(grid(null, null, this.stick, null, null, null, this.plank), null));
        assertFalse(recipe.matches(grid(this.plank, this.plank), null));
        assertFalse(recipe.matches(grid(this.plank), null));
    }

    @Test
    void shiftClickMovesGridStackIntoPlayerSlotsToppingUpFirst()
    {
        // A 36-slot BaseOption acts as the player's slots, and WorkbenchContainer joins the 3x3
        // grid to it.
        BaseOption player = new BaseOption("player", false, 36);
        SlotArray grid = new SlotArray(this.owner, 3, 3);
        WorkbenchContainer container = new WorkbenchContainer(player, grid);
        // Player slot 8 holds 60 of 64, leaving room for exactly 4 of the 10 planks moved below.
        player.set(8, new ItemStack(this.plank, 60));
        grid.set(0, new ItemStack(this.plank, 10));
        // Moving grid slot 0 tops up player slot 8 first (60 + 4 = 64); the other 6 are expected
        // in player slot 7, the next slot down, and not in slot 0 or 9.
        ItemStack moved = container.transferStackInSlot(null, 0);
        assertEquals(10, moved.count);
        assertNull(grid.getStack(0));
        assertEquals(64, player.getStack(8).count);
        assertEquals(6, player.getStack(7).count);
        // a player stack goes back into the first grid slot
        assertNotNull(container.transferStackInSlot(null, 43));
        // Container slots from 36 up carry player slots 0 to 8, so container slot 43 is player
        // slot 7 with the 6 planks, and moving it fills grid slot 0 again.
        assertEquals(6, grid.getStack(0).count);
    }

    @Test
    void fallProtectionCountsOnlyForFallsAndSameKindsDoNotCombine()
    {
        // Any stack takes enchantments through applyEnchantmentMap, so a plank stack wears the
        // enchantment here.
        ItemStack boots = new ItemStack(this.plank);
        EnchantUtil.applyEnchantmentMap(Collections.singletonMap(Enchantment.ENCHANT_2.id, 4), boots);
        assertEquals(4, EnchantUtil.getEnchantmentLevelById(Enchantment.ENCHANT_2.id, boots));
        // The armour array's first entry is null, so calcEnchantability must pass over empty
        // pieces.
        ItemStack[] armor = {null, boots};
        // A GENERIC source is expected to give 0, so this enchantment counts only against the FALL
        // source.
        assertEquals(0, EnchantUtil.calcEnchantability(armor, StyleModifier.GENERIC));
        // level 4 gives floor(2.5 * 22 / 3) = 18; the roll lies in [9, 18]
        int fall = EnchantUtil.calcEnchantability(armor, StyleModifier.FALL);
        // The message carries the rolled value, so a failure shows which number fell outside the
        // range.
        assertTrue(fall >= 9 && fall <= 18, "fall " + fall);
        assertFalse(Enchantment.ENCHANT_0.isCompatibleWith(Enchantment.ENCHANT_1));
        assertTrue(Enchantment.ENCHANT_0.isCompatibleWith(Enchantment.ENCHANT_2));
    }

    @Test
    void aLandedBlowWithTheArthropodEnchantmentSlowsASpiderButNotAPig(@org.junit.jupiter.api.io.TempDir java.io.File dir)
    {
        // ENCHANT_18 at level 2 goes on the held weapon; each mob is placed two blocks from the
        // player along z and hit through an ATTACK packet on the server handler.
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(0.5D, 10.0D, 0.5D);
        // The anonymous ServerThread skips loadAllWorlds and reports itself ready, so
        // ServerPlayHandler can take it without reading worlds from dir; JUnit's TempDir gives a
        // directory that is removed after the test.
        player.connection = new ServerPlayHandler(new ServerThread(dir, "w") {
            protected void loadAllWorlds() {}
            public boolean isReady() { return true; }
        }, new ClientPlayTest.Recording(), player);
        ItemStack weapon = new ItemStack(this.plank);
        EnchantUtil.applyEnchantmentMap(Collections.singletonMap(Enchantment.ENCHANT_18.id, 2), weapon);
        SlotTable slots = ((AbstractHighlightWidget) player).inventory;
        // Putting the weapon in currentSlot makes it the stack the attack is made with.
        slots.set(slots.currentSlot, weapon);
        WanderingMobEntity spider = new WanderingMobEntity(world);
        BoundsModel pig = new BoundsModel(world);
        // Both mobs stand on the same spot and get the same ATTACK packet, so only their kind
        // differs; slowness is expected on the WanderingMobEntity alone.
        for (ParticleEmitter mob : new ParticleEmitter[] {spider, pig}) {
            mob.setPosition(0.5D, 10.0D, 2.5D);
            world.spawnEntity(mob);
            player.connection.visit(new PositionPacket(mob, PositionPacket.PacketType.ATTACK));
        }
        assertTrue(spider.hasEffect(ColorStyle.SLOWNESS.id));
        assertFalse(pig.hasEffect(ColorStyle.SLOWNESS.id));
    }

    @Test
    void pickedStackMergesIntoHeldStackThenFirstEmptySlot()
    {
        AbstractHighlightWidget player = new ClientPlayer(new World2(null, false), "p");
        player.inventory.set(5, new ItemStack(this.plank, 60));
        player.inventory.set(0, new ItemStack(this.stick, 1));
        // Slot 5 has 60 planks with room for 4 and slot 0 holds a stick, so of the 10 planks
        // inserted 4 top up slot 5 and 6 go to slot 1, the first empty slot.
        assertTrue(player.inventory.canInsert(new ItemStack(this.plank, 10)));
        assertEquals(64, player.inventory.getStack(5).count);
        assertEquals(6, player.inventory.getStack(1).count);
        // Slot 0 is the held slot here, and the insert must not have put anything over the stick
        // in it.
        assertSame(this.stick, player.getMainHandItem().getItem());
    }

    @Test
    void potionEffectTicksDownAndEnds()
    {
        // The ColorStyle object is not kept: it is built with id 31, the same id the effect added
        // below uses.
        new ColorStyle(31, new ResourceKey("items_test_effect"), true, 0);
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // Duration 2: one tick leaves 1 remaining, and the second tick ends the effect and takes
        // it out of activeEffects.
        player.addEffect(new StackCount(31, 2, 0));
        player.tick();
        assertEquals(1, player.activeEffects.get(31).getRemaining());
        player.tick();
        assertTrue(player.activeEffects.isEmpty());
    }

    @Test
    void startRecipesRepairTwoWornToolsOfOneKindWithABonus()
    {
        // setSize(100) gives the tool a maximum damage of 100; setLevel(1) makes its stacks
        // unstackable, as the stick showed in the first test.
        EntryRegistry5 tool = new EntryRegistry5().setLevel(1).setSize(100);
        SlotArray grid = new SlotArray(this.owner, 3, 3);
        // Two tools of the same kind in any two cells, at damage 80 and 90, so 20 and 10 uses
        // remain.
        grid.set(2, new ItemStack(tool, 1, 80));
        grid.set(7, new ItemStack(tool, 1, 90));
        // 20 + 10 left, plus 5 (5% of 100): damage 65
        ItemStack repaired = Registry2.getInstance().findEntry(grid, null);
        assertSame(tool, repaired.getItem());
        assertEquals(65, repaired.getDamage());
        // With damage 80 and 10 the uses left add up to 20 + 90 + 5 = 115, over the maximum of
        // 100, so the result is expected at damage 0 and not below it.
        grid.set(7, new ItemStack(tool, 1, 10));
        assertEquals(0, Registry2.getInstance().findEntry(grid, null).getDamage());
        // another kind, a third tool or an item that takes no damage: no recipe
        grid.set(7, new ItemStack(this.plank));
        assertNull(Registry2.getInstance().findEntry(grid, null));
        grid.set(7, new ItemStack(tool, 1, 10));
        grid.set(0, new ItemStack(tool, 1, 10));
        assertNull(Registry2.getInstance().findEntry(grid, null));
        grid = grid(this.plank, this.plank);
        assertNull(Registry2.getInstance().findEntry(grid, null));
    }

    @Test
    void tradesPricedFromARangeInTheCurrency()
    {
        // A seeded Random keeps the draws the same on every run; ranges such as RandomRange(3, 3)
        // give one value on every draw anyway.
        java.util.Random random = new java.util.Random(1);
        EntryList2 offers = new EntryList2();
        // Each generate call appends one offer, so the offers are read back in call order at index
        // 0, 1 and 2, and later 3 and 4.
        new SplitPairAdder(this.plank, new RandomRange(3, 3)).generate(offers, random);
        new SplitPairAdder(this.plank, new RandomRange(-4, -4)).generate(offers, random);
        // RandomPlacement with a null range still adds an offer, whose first item is the stick.
        new RandomPlacement(this.stick, null).generate(offers, random);
        StackSlot sell = (StackSlot) offers.get(0);
        // A price of 3 puts 3 of Items.base, the currency, on the paying side and a single item on
        // the third.
        assertSame(Items.base, sell.getPrimary().getItem());
        assertEquals(3, sell.getPrimary().count);
        assertEquals(1, sell.getTertiary().count);
        // a negative price means several items for one piece of currency
        StackSlot bulk = (StackSlot) offers.get(1);
        assertEquals(1, bulk.getPrimary().count);
        assertEquals(4, bulk.getTertiary().count);
        assertSame(this.stick, ((StackSlot) offers.get(2)).getPrimary().getItem());
        // item plus currency for another item, each side counted from its own range
        new LootTableGenerator(this.plank, new RandomRange(6, 6), this.stick, null).generate(offers, random);
        StackSlot swap = (StackSlot) offers.get(3);
        // The plank side takes its 6 from RandomRange(6, 6), the second item is the currency, and
        // the stick is what the offer gives.
        assertEquals(6, swap.getPrimary().count);
        assertSame(Items.base, swap.getSecondary().getItem());
        assertSame(this.stick, swap.getTertiary().getItem());
        // a book and currency for an enchanted book of one enchantment within its levels
        new LootGenerator().generate(offers, random);
        StackSlot book = (StackSlot) offers.get(4);
        assertSame(Items.BOOK, book.getPrimary().getItem());
        // The currency count comes from a random draw, so only the bounds 5 and 64 are checked.
        assertTrue(book.getSecondary().count >= 5 && book.getSecondary().count <= 64);
        assertSame(Items.ENCHANTED_BOOK, book.getTertiary().getItem());
        assertEquals(1, Items.ENCHANTED_BOOK.getEnchantmentList(book.getTertiary()).size());
        // Fifty draws from RandomRange(2, 5) check that no value falls outside 2 to 5.
        for (int i = 0; i < 50; ++i)
        {
            int n = new RandomRange(2, 5).nextValue(random);
            assertTrue(n >= 2 && n <= 5);
        }
    }

    @Test
    void woolItemPlacesTheColourOfItsDamageAboveTheClickedBlock()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        // Stone at y 64 gives the click a solid block; a click on its UP face places into the cell
        // above it.
        Vec3 pos = new Vec3(0, 64, 0);
        world.setBlockState(pos, Blocks.STONE.getDefaultState());
        // The wool item is found through EntryRegistry5.getByKey for the block, and that item is
        // expected to be a DescribedLayer.
        EntryRegistry5 wool = Items.BOOK.getLevel() > 0 ? EntryRegistry5.getByKey(Blocks.WOOL) : null;
        assertTrue(wool instanceof DescribedLayer);
        // Damage 5 on the wool stack picks the colour: the placed block's meta is expected to
        // equal it, and one of the 3 items is used.
        ItemStack stack = new ItemStack(Blocks.WOOL, 3, 5);
        assertTrue(wool.canPlace(stack, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        KeyedStore placed = world.getBlockState(pos.up());
        assertSame(Blocks.WOOL, placed.getBlock());
        assertEquals(5, Blocks.WOOL.getMetaFromState(placed));
        assertEquals(2, stack.count);
        // Damage 5 and damage 6 must give different translation keys, so the colour is part of the
        // name.
        assertNotEquals(wool.getTranslationKey(stack), wool.getTranslationKey(new ItemStack(Blocks.WOOL, 1, 6)));
    }

    @Test
    void doubleChestInventoryJoinsTwoHalvesIndexForIndex()
    {
        // Two 27-slot IntIntMap halves joined by ConcatSequence: indexes 0 to 26 go to upper and
        // 27 to 53 to lower, so index 30 is lower's slot 3 (30 - 27).
        IntIntMap upper = new IntIntMap("u", new TextComponent("upper"), 27);
        IntIntMap lower = new IntIntMap("l", new TextComponent("lower"), 27);
        ConcatSequence both = new ConcatSequence("both", upper, lower);
        assertEquals(54, both.size());
        both.set(30, new ItemStack(this.plank, 5));
        assertEquals(5, lower.getStack(3).count);
        // The joined view hands back the half's own stack object, not a copy of it.
        assertSame(lower.getStack(3), both.getStack(30));
        both.set(2, new ItemStack(this.stick));
        assertSame(this.stick, upper.getStack(2).getItem());
        // getStack(30, 2) takes 2 of the 5 off lower's slot 3 and returns them, leaving 3 behind.
        assertEquals(2, both.getStack(30, 2).count);
        assertEquals(3, lower.getStack(3).count);
        // The joined inventory reports the first half's name, not the both name given to it.
        assertEquals(upper.getName(), both.getName());
    }

    @Test
    void snowOnASnowLayerAddsLayersUpToEight()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        Vec3 pos = new Vec3(0, 64, 0);
        world.setBlockState(pos, Blocks.STONE.getDefaultState());
        // Snow layers are placed through the item for Blocks.SNOW_LAYER, and each layer placed
        // uses one of the 10 in the stack.
        EntryRegistry5 snow = EntryRegistry5.getByKey(Blocks.SNOW_LAYER);
        ItemStack stack = new ItemStack(Blocks.SNOW_LAYER, 10);
        assertTrue(snow.canPlace(stack, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        // COUNT is the number of layers: the first placement leaves 1.
        assertEquals(1, world.getBlockState(pos.up()).getValue(PaneBlock8.COUNT));
        // clicking the stone's side next to it, or the layer's top, thickens the layer
        assertTrue(snow.canPlace(stack, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        // The second click on the stone's top already made 2 layers; six more clicks on the
        // layer's own top at hitY 0.5 bring it to 8, so 8 of the 10 are used and 2 remain.
        for (int i = 0; i < 6; i++) assertTrue(snow.canPlace(stack, player, world, pos.up(), Direction.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(8, world.getBlockState(pos.up()).getValue(PaneBlock8.COUNT));
        assertEquals(2, stack.count);
        // a full layer takes no more, and gives no hold to a layer above it
        assertFalse(snow.canPlace(stack, player, world, pos.up(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(8, world.getBlockState(pos.up()).getValue(PaneBlock8.COUNT));
        assertEquals(2, stack.count);
    }
    @Test
    void slabOnTheFreeHalfOfASlabOfItsKindMakesTheDoubleSlab()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        Vec3 pos = new Vec3(0, 64, 0);
        // The slab tests click stone at y 64, so the first slab goes into y 65.
        world.setBlockState(pos, Blocks.STONE.getDefaultState());
        EntryRegistry5 slab = Items.BOOK.getLevel() > 0 ? EntryRegistry5.getByKey(Blocks.STONE_SLAB) : null;
        // Damage 5 picks the slab kind; the stack at damage 3 below is another kind.
        ItemStack stack = new ItemStack(Blocks.STONE_SLAB, 4, 5);
        assertTrue(slab.canPlace(stack, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.STONE_SLAB, world.getBlockState(pos.up()).getBlock());
        assertEquals(3, stack.count);
        // another kind of slab on top does not merge: it goes above
        ItemStack other = new ItemStack(Blocks.STONE_SLAB, 1, 3);
        // A click at hitY 0.5 on the UP face of the first slab; a slab of another kind does not
        // join it and goes into the cell above instead.
        assertTrue(slab.canPlace(other, player, world, pos.up(), Direction.UP, 0.5F, 0.5F, 0.5F));
        assertSame(Blocks.STONE_SLAB, world.getBlockState(pos.up()).getBlock());
        assertSame(Blocks.STONE_SLAB, world.getBlockState(pos.up().up()).getBlock());
        // The slab above is cleared so the cell over the first slab is empty again before the
        // matching slab is tried.
        world.setBlockState(pos.up().up(), Blocks.AIR.getDefaultState());
        assertTrue(slab.canPlace(stack, player, world, pos.up(), Direction.UP, 0.5F, 0.5F, 0.5F));
        KeyedStore merged = world.getBlockState(pos.up());
        assertSame(Blocks.DOUBLE_STONE_SLAB, merged.getBlock());
        // The double slab keeps the kind given by the stack's damage, 5, as its stateType.
        assertSame(SlabType.byId(5), merged.getValue(FlagBasedType.stateType));
        assertEquals(2, stack.count);
    }

    @Test
    void armorFromTheRegistryIsPutOnIntoItsOwnFreeSlot()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // parse looks the item up by the name armor_feet; its stacks are expected not to stack.
        EntryRegistry5 boots = Items.BOOK.getLevel() > 0 ? EntryRegistry5.parse("armor_feet") : null;
        ItemStack stack = new ItemStack(boots);
        assertFalse(stack.isStackable());
        // With nothing worn there, apply puts the boots into player slot 0 and uses the one-item
        // stack up, leaving count 0.
        boots.apply(stack, player.world, player);
        assertSame(boots, player.getSlot(0).getItem());
        assertEquals(0, stack.count);
        // an occupied slot keeps what it holds
        ItemStack second = new ItemStack(boots);
        // Slot 0 is taken now, so the second pair stays in its stack and goes into no other slot,
        // such as 3.
        boots.apply(second, player.world, player);
        assertEquals(1, second.count);
        assertNull(player.getSlot(3));
    }

    @Test
    void toolsHarvestByMaterialLevelAndDigTheirBlocksFast()
    {
        // stone_pickaxe can harvest COMMON_ORE but neither RARE_ORE nor HARD_STONE, while
        // gem_pickaxe handles HARD_STONE, so what a pickaxe may harvest rises with its material.
        EntryRegistry5 stonePick = Items.BOOK.getLevel() > 0 ? EntryRegistry5.parse("stone_pickaxe") : null;
        EntryRegistry5 gemPick = EntryRegistry5.parse("gem_pickaxe");
        ItemStack stack = new ItemStack(stonePick);
        assertTrue(stonePick.canApply(Blocks.COMMON_ORE));
        assertFalse(stonePick.canApply(Blocks.RARE_ORE));
        assertFalse(stonePick.canApply(Blocks.HARD_STONE));
        assertTrue(gemPick.canApply(Blocks.HARD_STONE));
        assertFalse(stonePick.canApply(Blocks.DIRT));
        // A block the pickaxe is for digs at its material's speed; any other block, such as dirt,
        // at 1.0.
        assertEquals(EmptyItem.STONE.getSpeed(), stonePick.getMultiplier(stack, Blocks.COBBLESTONE));
        assertEquals(1.0F, stonePick.getMultiplier(stack, Blocks.DIRT));
        // The stack's maximum damage is the material's number of uses.
        assertEquals(EmptyItem.STONE.getMaxUses(), stack.getMaxDamage());
        assertFalse(stack.isStackable());
        EntryRegistry5 axe = EntryRegistry5.parse("wood_axe");
        assertEquals(EmptyItem.WOOD.getSpeed(), axe.getMultiplier(new ItemStack(axe), Blocks.LEAVES));
        assertTrue(axe.canMerge(new ItemStack(axe), new ItemStack(Blocks.LOG)));
        // specialTool harvests webs but not wool, yet digs wool at 5.0 and leaves at 15.0, so
        // digging speed and the right to harvest are checked apart.
        assertTrue(Items.specialTool.canApply(Blocks.WEB));
        assertFalse(Items.specialTool.canApply(Blocks.WOOL));
        assertEquals(5.0F, Items.specialTool.getMultiplier(stack, Blocks.WOOL));
        assertEquals(15.0F, Items.specialTool.getMultiplier(stack, Blocks.LEAVES));
        EntryRegistry5 sword = EntryRegistry5.parse("metal_sword");
        ItemStack blade = new ItemStack(sword);
        assertTrue(sword.canApply(Blocks.WEB));
        assertEquals(15.0F, sword.getMultiplier(blade, Blocks.WEB));
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // draw on a sword hands back the same stack and sets it as the player's itemInUse, with
        // ChildState.BLOCK as the state reported for it.
        assertSame(blade, sword.draw(blade, player.world, player));
        assertSame(blade, player.itemInUse);
        assertEquals(ChildState.BLOCK, sword.getChildState(blade));
    }

    @Test
    void playerContainerCraftsInItsGridAndSendsArmourToItsSlot()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // In the player's own container, slot 0 is the crafting result and slots 1 to 4 the 2x2
        // grid, so slots 1 and 4 are opposite corners; slot 1 is craftMatrix index 0.
        PlayerInventoryContainer3 container = player.inventoryContainer;
        EntryRegistry5 pick = EntryRegistry5.parse("metal_pickaxe");
        container.getSlot(1).putStack(new ItemStack(pick, 1, 200));
        container.getSlot(4).putStack(new ItemStack(pick, 1, 220));
        // Two worn pickaxes of one kind anywhere in the grid make a repair, so the result slot
        // fills as soon as both are put in.
        ItemStack result = container.getSlot(0).getStack();
        assertSame(pick, result.getItem());
        // The result slot takes nothing put in by hand.
        assertFalse(container.getSlot(0).isItemValid(new ItemStack(pick)));
        // onPickup uses up both grid stacks, so the grid and the result slot are empty afterwards.
        container.getSlot(0).onPickup(player, result);
        assertNull(container.craftMatrix.getStack(0));
        assertNull(container.getSlot(0).getStack());

        EntryRegistry5 boots = EntryRegistry5.parse("armor_feet");
        // Slots 5 and 8 are armour slots: slot 8 refuses a pickaxe, and slot 5 refuses boots but
        // takes a CARVED_HEAD.
        assertFalse(container.getSlot(8).isItemValid(new ItemStack(pick)));
        assertFalse(container.getSlot(5).isItemValid(new ItemStack(boots)));
        assertTrue(container.getSlot(5).isItemValid(new ItemStack(Blocks.CARVED_HEAD)));
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        inventory.set(0, new ItemStack(boots));
        // Container slot 36 is inventory slot 0; moving the boots from it sends them to inventory
        // slot 36, the armour slot that takes boots.
        container.transferStackInSlot(player, 36);
        assertSame(boots, inventory.getStack(36).getItem());
        assertNull(inventory.getStack(0));
    }

    @Test
    void containerListenerGetsAllSlotsThenOnlyChangedOnes()
    {
        // sent collects, in order, what the listener is told.
        java.util.List<Integer> sent = new java.util.ArrayList<>();
        BaseOption inventory = new BaseOption("chest", false, 2);
        inventory.set(0, new ItemStack(this.plank, 3));
        WorkbenchContainer container = new WorkbenchContainer(inventory, new SlotArray(this.owner, 3, 3));
        EntryWriter2 listener = new EntryWriter2()
        {
            // A full write is recorded as the negated entry count, so it cannot be mistaken for a
            // slot index.
            public void writeAll(BlockSlider slider, java.util.List entries) { sent.add(-entries.size()); }
            public void writeStack(BlockSlider slider, int slot, ItemStack stack) { sent.add(slot); }
            public void writeSlot(BlockSlider slider, int slot, int value) {}
            public void writeSequence(BlockSlider slider, DoubleSequence sequence) {}
        };
        // Adding the listener sends every slot at once, 45 entries, and then slot 36, which is the
        // inventory's slot 0 holding the three planks.
        container.addCraftingToCrafters(listener);
        assertEquals(Arrays.asList(-45, 36), sent);
        sent.clear();
        // Nothing has changed since, so sendUpdates reports no slot.
        container.sendUpdates();
        assertTrue(sent.isEmpty());
        // The count is changed on the stack in place, not through set, and must still be reported:
        // slot 36 for the changed count and slot 37, inventory slot 1, for the new stick.
        inventory.getStack(0).count = 2;
        inventory.set(1, new ItemStack(this.stick));
        container.sendUpdates();
        assertEquals(Arrays.asList(36, 37), sent);
    }

    @Test
    void hoeTillsGrassFromAboveOnlyWhenAirIsOverIt()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        Vec3 pos = new Vec3(0, 64, 0);
        // Grass at y 64 with air above it to start with.
        world.setBlockState(pos, Blocks.GRASS.getDefaultState());
        EntryRegistry5 hoe = Items.BOOK.getLevel() > 0 ? EntryRegistry5.parse("wood_hoe") : null;
        ItemStack stack = new ItemStack(hoe);
        // A click on the DOWN face does not till, even with air above the grass.
        assertFalse(hoe.canPlace(stack, player, world, pos, Direction.DOWN, 0.5F, 0.0F, 0.5F));
        // With stone over the grass the top face is refused; only once the stone is gone again
        // does a click on the top turn the grass into FARMLAND, at the cost of one point of hoe
        // damage.
        world.setBlockState(pos.up(), Blocks.STONE.getDefaultState());
        assertFalse(hoe.canPlace(stack, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        world.setBlockState(pos.up(), Blocks.AIR.getDefaultState());
        assertTrue(hoe.canPlace(stack, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.FARMLAND, world.getBlockState(pos).getBlock());
        assertEquals(1, stack.getDamage());
        // The cell above the farmland is air, not grass, so nothing there is tilled.
        assertFalse(hoe.canPlace(stack, player, world, pos.up(), Direction.UP, 0.5F, 1.0F, 0.5F));
    }

    @Test
    void paymentContainerTakesOneCurrencyOrMetalIntoItsSlot()
    {
        // A 36-slot BaseOption for the player and a one-slot BaseOption for payment; container
        // slot 0 is the payment slot.
        BaseOption inventory = new BaseOption("player", false, 36);
        PlayerContainer container = new PlayerContainer(inventory, new BaseOption("payment", false, 1));
        inventory.set(9, new ItemStack(Items.GEM));
        inventory.set(10, new ItemStack(this.plank));
        // Container slot 1 is player slot 9 with the gem, and moving it fills the payment slot;
        // the plank in player slot 10, container slot 2, is not taken there and goes to player
        // slot 0 instead.
        assertNotNull(container.transferStackInSlot(null, 1));
        assertSame(Items.GEM, container.getSlot(0).getStack().getItem());
        assertFalse(container.getSlot(0).isItemValid(new ItemStack(this.plank)));
        container.transferStackInSlot(null, 2);
        assertSame(this.plank, inventory.getStack(0).getItem());
    }

    @Test
    void tradingContainerOffersTheTradeAndTakesItsPriceOnTake()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        EntryList2 offers = new EntryList2();
        // The only offer asks for 3 of Items.base and gives 2 sticks.
        offers.add(new StackSlot(new ItemStack(Items.base, 3), new ItemStack(this.stick, 2)));
        java.util.List<StackSlot> used = new java.util.ArrayList<>();
        // A PacketHandler whose working parts are the customer it reports, the offer list it hands
        // out and handleListener, which records each trade used.
        PacketHandler merchant = new PacketHandler()
        {
            public void sendPacket(AbstractHighlightWidget customer) {}
            public AbstractHighlightWidget getWidget() { return player; }
            public EntryList2 encodeResponse(AbstractHighlightWidget customer) { return offers; }
            public void handleResponse(EntryList2 list) {}
            public void handleListener(StackSlot trade) { used.add(trade); }
            public void handleSink(ItemStack stack) {}
            public ElementCollection getElements() { return null; }
        };
        // Slot 1 is the first payment slot and slot 2 the result.
        PlayerInventoryContainer2 container = new PlayerInventoryContainer2(((AbstractHighlightWidget) player).inventory, merchant, player.world);
        assertTrue(container.canInteractWith(player));
        // Two of the three needed give no result; five give the sticks.
        container.getSlot(1).putStack(new ItemStack(Items.base, 2));
        assertNull(container.getSlot(2).getStack());
        container.getSlot(1).putStack(new ItemStack(Items.base, 5));
        ItemStack bought = container.getSlot(2).getStack();
        assertSame(this.stick, bought.getItem());
        // Taking the result pays the price, 5 - 3 = 2 left in the payment slot, and reports the
        // trade once to handleListener.
        container.getSlot(2).onPickup(player, bought);
        assertEquals(2, container.getSlot(1).getStack().count);
        assertEquals(1, used.size());
    }

    @Test
    void potionsChangeTheirAttributeByLevelWhileTheyLast()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // speed is read before any effect, as the value to compare against.
        double speed = player.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
        player.addEffect(new StackCount(ColorStyle.SPEED.id, 1, 1));
        // SPEED at level 1 is expected to raise the value by 40 percent, and the two ticks below
        // take it back to the start once the one-tick effect has ended.
        assertEquals(speed * 1.4D, player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1.0E-6D);
        player.tick();
        player.tick();
        assertEquals(speed, player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1.0E-6D);
        // The weights are checked alone, on a NamedItem with value 0 and no player.
        NamedItem strength = new NamedItem("s", 0.0D, 0);
        assertEquals(2.6D, ColorStyle.STRENGTH.weight(1, strength), 1.0E-6D);
        assertEquals(-0.5D, ColorStyle.WEAKNESS.weight(0, strength), 1.0E-6D);
        // HEALTH_BOOST at level 0 lets health stand at 24, above the 20 it is cut back to once the
        // effect has ended two ticks later.
        player.addEffect(new StackCount(ColorStyle.HEALTH_BOOST.id, 1, 0));
        player.setHealth(24.0F);
        assertEquals(24.0F, player.getHealth());
        player.tick();
        player.tick();
        assertEquals(20.0F, player.getHealth());
    }
    @Test
    void furnaceSortsShiftClickedStacksCooksWhileFuelBurnsAndGivesUpItsOutput()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        // Container slot 0 is the furnace input, 1 the fuel and 2 the output; container slots 3 to
        // 5 are player slots 9 to 11.
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        Vec3 pos = new Vec3(0, 4, 0);
        world.setBlockState(pos, Blocks.INACTIVE.getDefaultState());
        BurnerTileEntity furnace = (BurnerTileEntity) world.getBlockEntity(pos);
        ChestContainer2 container = new ChestContainer2(inventory, furnace);
        inventory.set(9, new ItemStack(Blocks.BLOCK_1, 2));
        inventory.set(10, new ItemStack(Blocks.LOG));
        inventory.set(11, new ItemStack(Items.METAL_INGOT));
        // Each stack moved from the player goes where it fits: BLOCK_1 to the input, the log to
        // the fuel slot, and the ingot, which fits neither, across to player slot 0.
        container.transferStackInSlot(player, 3);
        container.transferStackInSlot(player, 4);
        container.transferStackInSlot(player, 5);
        assertEquals(2, furnace.getStack(0).count);
        assertNotNull(furnace.getStack(1));
        assertSame(Items.METAL_INGOT, inventory.getStack(0).getItem());
        // The output slot refuses even the item the furnace makes.
        assertFalse(container.getSlot(2).isItemValid(new ItemStack(Items.ITEM_1)));

        // one log burns long enough for one item and part of the next, whose progress is then lost
        furnace.refresh();
        // while it burns the block is the lit furnace, with the same block entity
        assertSame(Blocks.ACTIVE, world.getBlockState(pos).getBlock());
        assertSame(furnace, world.getBlockEntity(pos));
        // One refresh above plus 399 in the loop makes 400; by then the log is spent, one BLOCK_1
        // has become one ITEM_1, and the second item's progress is back at 0.
        for (int i = 1; i < 400; ++i)
        {
            furnace.refresh();
        }
        // With no fuel left the block turns back to INACTIVE, still holding the same block entity.
        assertSame(Blocks.INACTIVE, world.getBlockState(pos).getBlock());
        assertSame(furnace, world.getBlockEntity(pos));
        assertSame(Items.ITEM_1, furnace.getStack(2).getItem());
        assertEquals(1, furnace.getStack(2).count);
        assertEquals(1, furnace.getStack(0).count);
        assertNull(furnace.getStack(1));
        assertFalse(furnace.isBurning());
        assertEquals(0, furnace.indexOf(2));

        // Container slot 2 is the output; moving it puts the ITEM_1 into player slot 8.
        assertNotNull(container.transferStackInSlot(player, 2));
        assertNull(furnace.getStack(2));
        assertSame(Items.ITEM_1, inventory.getStack(8).getItem());
    }
    @Test
    void containerClicksPickUpSplitPutOneSwapAndTakeOutputsOntoTheCarriedStack()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        PlayerInventoryContainer3 container = player.inventoryContainer;
        // Container slots 9 and 10 show player slots 9 and 10, so the clicks below use those
        // indexes.
        inventory.set(9, new ItemStack(this.plank, 5));
        inventory.set(10, new ItemStack(this.stick, 2));

        // Button 1 on five planks picks up half, rounded up, 3, and leaves 2.
        container.slotClick(9, 1, false, player);
        assertEquals(3, inventory.heldStack.count);
        assertEquals(2, inventory.getStack(9).count);
        // Button 1 with a carried stack on an empty slot puts down one, so 3 - 1 = 2 stay carried.
        container.slotClick(11, 1, false, player);
        assertEquals(1, inventory.getStack(11).count);
        assertEquals(2, inventory.heldStack.count);
        // Button 0 on a slot of another item swaps: the planks go down and the two sticks come up;
        // the next click on slot 10 swaps them back.
        container.slotClick(10, 0, false, player);
        assertSame(this.plank, inventory.getStack(10).getItem());
        assertSame(this.stick, inventory.heldStack.getItem());
        container.slotClick(10, 0, false, player);
        // Button 0 with the two carried planks on slot 9's two planks merges them to 4 and leaves
        // nothing carried.
        container.slotClick(9, 0, false, player);
        assertNull(inventory.heldStack);
        assertEquals(4, inventory.getStack(9).count);
        assertSame(this.stick, inventory.getStack(10).getItem());

        // the crafting result takes nothing in, but a like result is taken up onto the carried stack
        inventory.heldStack = null;
        EntryRegistry5 pick = EntryRegistry5.parse("metal_pickaxe");
        container.getSlot(1).putStack(new ItemStack(pick, 1, 200));
        container.getSlot(4).putStack(new ItemStack(pick, 1, 220));
        // With the carried stack cleared just above, clicking the result takes the repaired
        // pickaxe and uses up both grid stacks.
        container.slotClick(0, 0, false, player);
        assertSame(pick, inventory.heldStack.getItem());
        assertNull(container.craftMatrix.getStack(0));
        // The grid is empty now, so there is no new result, and the click leaves the carried
        // pickaxe as it was.
        container.slotClick(0, 0, false, player);
        assertSame(pick, inventory.heldStack.getItem());
        // Closing puts the carried stack back into the inventory, where the test looks for it at
        // slot 0 with the damage found there.
        container.onContainerClosed(player);
        assertNull(inventory.heldStack);
        assertTrue(inventory.contains(new ItemStack(pick, 1, inventory.getStack(0).getDamage())));
    }
    @Test
    void inventoryKeyShowsThePlayersContainerWhoseClicksGoToTheServerAndServerSlotsComeBack() throws Exception
    {
        // ModuleBusTest.game() gives the client game; its connection is the Recording, so outgoing
        // packets collect in connection.sent, and joinWorld gives the game a player.
        AppBootstrap game = ModuleBusTest.game();
        ClientPlayTest.Recording connection = new ClientPlayTest.Recording();
        game.connection = connection;
        game.joinWorld(new ClientWorld(), 7);
        SlotTable inventory = game.player.inventory;
        inventory.set(9, new ItemStack(this.plank, 3));
        // incrementFor on the inventory key's code counts one press; the private tickWorld, called
        // by reflection, acts on it and opens the player's container screen.
        RegistryEntry.incrementFor(game.settings.keyInventory.getKeyCode());
        java.lang.reflect.Method tick = AppBootstrap.class.getDeclaredMethod("tickWorld");
        tick.setAccessible(true);
        tick.invoke(game);
        // (the recording connection is not open, so the tick let it go)
        game.connection = connection;
        AbstractInputScreen screen = (AbstractInputScreen) game.currentScreen;
        assertSame(game.player.inventoryContainer, screen.container);

        // The click point is the slot's display position plus 8 on each axis, offset by the
        // screen's guiLeft and guiTop, with button 0.
        InventorySlot2 slot = screen.container.getSlot(9);
        screen.mouseClicked(screen.guiLeft + slot.xDisplayPosition + 8, screen.guiTop + slot.yDisplayPosition + 8, 0);
        assertEquals(3, inventory.heldStack.count);
        assertNull(inventory.getStack(9));
        // The last packet sent is the click: getSequence is 0, the player container's window, and
        // getFlags is slot 9.
        SelectionContext click = (SelectionContext) connection.sent.get(connection.sent.size() - 1);
        assertEquals(0, click.getSequence());
        assertEquals(9, click.getFlags());
        // Key code 1 closes the screen; the carried planks go back into inventory slot 0 and a
        // ByteCodec, the close packet, is sent last.
        screen.keyTyped((char) 0, 1);
        assertNull(game.currentScreen);
        assertNull(inventory.heldStack);
        assertEquals(3, inventory.getStack(0).count);
        assertTrue(connection.sent.get(connection.sent.size() - 1) instanceof ByteCodec);

        // a slot the server sends lands in the player's container on the client thread
        new ArrayVisitor(game, null, connection, null).visit(new BinaryPayload(0, 37, new ItemStack(this.stick, 2)));
        // scheduledTasks is private, so it is reached by reflection; running each queued task here
        // does the work the visit left for the client thread.
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty())
        {
            ((Runnable) tasks.poll()).run();
        }
        // BinaryPayload(0, 37, ...) named window 0, slot 37, which is inventory slot 1 (37 - 36).
        assertSame(this.stick, inventory.getStack(1).getItem());
    }
    @Test
    void serverPlacesTheHeldBlockOnAUsedSideAndAppliesContainerClicksAndSendsChangedSlots(@org.junit.jupiter.api.io.TempDir java.io.File dir)
    {
        // As in the other server tests, skipping loadAllWorlds and answering ready lets
        // ServerPlayHandler take the server without reading a world from dir.
        ServerThread server = new ServerThread(dir, "A used world")
        {
            protected void loadAllWorlds() {}

            public boolean isReady()
            {
                return true;
            }
        };
        World2 world = new World2(null, false);
        world.setBlockState(new Vec3(0, 4, 0), Blocks.STONE.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(3.5D, 5.0D, 3.5D);
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(server, client, player);
        // Adding the player as a listener sends the whole player container, 45 slots, as the first
        // packet.
        player.inventoryContainer.addCraftingToCrafters(player);
        assertEquals(45, ((ObjectArrayBlock) client.sent.get(0)).getItems().length);
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        inventory.set(2, new ItemStack(Blocks.COBBLESTONE, 2));
        // ShortValue(2) makes slot 2 the held one, so the placement below uses the cobblestone in
        // inventory slot 2.
        player.connection.visit(new ShortValue(2));

        // A use on the stone's top face at y 4 places one cobblestone at y 5; the server then
        // reports container slot 38 (36 + 2) with the one that is left.
        player.connection.visit(new TintedSlot(new Vec3(0, 4, 0), Direction.UP.getIndex(), inventory.getStack(2), 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new Vec3(0, 5, 0)).getBlock());
        assertEquals(1, inventory.getStack(2).count);
        BinaryPayload changed = (BinaryPayload) client.sent.get(client.sent.size() - 1);
        assertEquals(38, changed.getCount());
        assertEquals(1, changed.getItem().count);

        // Window 0, slot 38, button 0: the click takes the last cobblestone up, and the server
        // sends slot 38 back as empty.
        player.connection.visit(new SelectionContext(0, 38, 0, 0, null, (short) 0));
        assertEquals(1, inventory.heldStack.count);
        assertNull(inventory.getStack(2));
        assertNull(((BinaryPayload) client.sent.get(client.sent.size() - 1)).getItem());
        // Closing window 0 returns the carried cobblestone to inventory slot 0, which is empty.
        player.connection.visit(new ByteCodec(0));
        assertNull(inventory.heldStack);
        assertEquals(1, inventory.getStack(0).count);
    }
    @Test
    void startRecipesAddABannerLayerFromADyeGridAndCopyAPatternedBanner()
    {
        Registry2 recipes = Registry2.getInstance();
        // a stripe of dye 1 across the middle row, a banner of base colour 15 below it
        SlotArray grid = new SlotArray(this.owner, 3, 3);
        for (int i = 3; i < 6; ++i)
        {
            grid.set(i, new ItemStack(Items.DYE, 1, 1));
        }
        grid.set(7, new ItemStack(Items.banner, 1, 15));
        ItemStack striped = recipes.findEntry(grid, null);
        // CellUtil.load reads the banner's layers: getCellItems lists the patterns from the base
        // up and getExtraItems their colours, base colour 15 first.
        CellUtil banner = new CellUtil();
        banner.load(striped);
        assertEquals(Arrays.asList(ModelElement.EMPTY, ModelElement.STRIPE), banner.getCellItems());
        assertEquals(Arrays.asList(DyeColor.byId(15), DyeColor.byId(1)), banner.getExtraItems());
        // dyes of two colours, or a banner on a dye cell: no layer
        grid.set(4, new ItemStack(Items.DYE, 1, 2));
        assertNull(recipes.findEntry(grid, null));
        grid.set(4, new ItemStack(Items.banner, 1, 15));
        assertNull(recipes.findEntry(grid, null));

        // a patterned banner with a blank one of its colour: a copy, and the patterned one stays
        SlotArray copy = new SlotArray(this.owner, 3, 3);
        // A blank banner of colour 15 at cell 0 and the striped one from above at cell 4.
        copy.set(0, new ItemStack(Items.banner, 1, 15));
        copy.set(4, striped);
        // The copy takes over the single layer of the striped banner.
        assertEquals(1, CellUtil.cellCount(recipes.findEntry(copy, null)));
        // findEntries gives what stays in each cell after crafting: the blank banner is used up
        // and the patterned one is handed back.
        ItemStack[] left = recipes.findEntries(copy, null);
        assertNull(left[0]);
        assertSame(Items.banner, left[4].getItem());
        assertEquals(1, CellUtil.cellCount(left[4]));
        // A blank banner of another base colour, 14, gives no copy.
        copy.set(0, new ItemStack(Items.banner, 1, 14));
        assertNull(recipes.findEntry(copy, null));
    }

    @Test
    void takingACraftedBannerCopyUsesTheBlankOneUpAndLeavesThePatternedOneInTheGrid()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // A CraftingTableContainer over the player's inventory; its craftMatrix is filled directly
        // here.
        CraftingTableContainer table = new CraftingTableContainer(((AbstractHighlightWidget) player).inventory, player.world, new Vec3(0, 4, 0));
        ItemStack patterned = new ItemStack(Items.banner, 1, 15);
        // The patterned banner is built by hand: one layer compound holding ModelElement.CROSS's
        // tag, put in a one-entry list that is stored under the stack's tag element, with keys
        // from StringDecoder.decode.
        NbtCompound layer = new NbtCompound();
        layer.put(StringDecoder.decode("NTY1MDc2OGQ1MDQ1M2U5NTdjMDhjYmU2MDY1NzY2NmU2YjlmMTE2ZmNiSOSC"), ModelElement.CROSS.getResultTag());
        ListTag layers = new ListTag();
        layers.add(layer);
        patterned.getOrCreateTagElement(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), true).put(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), layers);
        table.craftMatrix.set(2, patterned);
        // Three blank banners of the same base colour 15 in cell 6.
        table.craftMatrix.set(6, new ItemStack(Items.banner, 3, 15));
        InventorySlot2 result = table.getSlot(0);
        // decrStackSize(1) on the result slot gives a copy with one layer; onPickup then uses up
        // one blank banner and leaves the patterned one, so 3 - 1 = 2 blanks remain.
        ItemStack copy = result.decrStackSize(1);
        assertEquals(1, CellUtil.cellCount(copy));
        result.onPickup(player, copy);
        assertSame(Items.banner, table.craftMatrix.getStack(2).getItem());
        assertEquals(1, CellUtil.cellCount(table.craftMatrix.getStack(2)));
        assertEquals(2, table.craftMatrix.getStack(6).count);
    }

    @Test
    void redstoneGoesDownAsWireOnlyOnASolidBlockAndTheWireGivesItBack()
    {
        World2 world = new World2(null, false);
        // Stone at y 4 is the only block set in this world.
        world.setBlockState(new Vec3(0, 4, 0), Blocks.STONE.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        ItemStack redstone = new ItemStack(Items.REDSTONE, 2);
        // Redstone used on the stone's top face puts Supports.STEP at y 5 and uses one of the two.
        assertTrue(Items.REDSTONE.canPlace(redstone, player, world, new Vec3(0, 4, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Supports.STEP, world.getBlockState(new Vec3(0, 5, 0)).getBlock());
        assertEquals(1, redstone.count);
        // nothing solid below the cell: refused, nothing used
        assertFalse(Items.REDSTONE.canPlace(redstone, player, world, new Vec3(3, 8, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, redstone.count);
        // createChild on the wire's default state is expected to return Items.REDSTONE.
        assertSame(Items.REDSTONE, Supports.STEP.createChild(Supports.STEP.getDefaultState(), new java.util.Random(1), 0));
    }

    @Test
    void usingACraftingTableOpensItsWindowOnTheServerAndItsScreenOnTheClientAndClicksGoToThatWindow(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception
    {
        ServerThread server = new ServerThread(dir, "A crafting world")
        {
            protected void loadAllWorlds() {}

            public boolean isReady()
            {
                return true;
            }
        };
        World2 world = new World2(null, false);
        // A crafting table at y 4, with the player one block away along x.
        world.setBlockState(new Vec3(0, 4, 0), Blocks.CRAFTING_TABLE.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(1.5D, 5.0D, 0.5D);
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(server, client, player);
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        inventory.set(0, new ItemStack(this.plank, 2));

        // A use packet on the table with no item opens its container on the server, which sends a
        // StackData with window id 1 and then all 46 slots, 36 of them the player's.
        player.connection.visit(new TintedSlot(new Vec3(0, 4, 0), Direction.UP.getIndex(), null, 0.5F, 1.0F, 0.5F));
        assertTrue(player.openContainer instanceof CraftingTableContainer);
        assertTrue(player.openContainer.canInteractWith(player));
        StackData open = (StackData) client.sent.get(0);
        assertEquals(1, open.getWindowId());
        ObjectArrayBlock all = (ObjectArrayBlock) client.sent.get(1);
        assertEquals(1, all.getTag());
        assertEquals(46, all.getItems().length);

        // the packet crosses the wire, and the client shows the crafting table's screen as window 1
        PacketBuffer wire = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        // Writing the open packet to a PacketBuffer and reading it into a new StackData checks it
        // survives encoding before the client takes it.
        open.write(wire);
        StackData received = new StackData();
        received.read(wire);
        AppBootstrap game = ModuleBusTest.game();
        game.joinWorld(new ClientWorld(), 7);
        ArrayVisitor handler = new ArrayVisitor(game, null, client, null);
        handler.visit(received);
        // Slot 37 of window 1 is set on the client only, to check that the slot packet reaches the
        // newly opened window.
        handler.visit(new BinaryPayload(1, 37, new ItemStack(this.stick, 2)));
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty())
        {
            ((Runnable) tasks.poll()).run();
        }
        assertTrue(game.currentScreen instanceof CraftingTableScreen);
        assertSame(((AbstractInputScreen) game.currentScreen).container, game.player.openContainer);
        assertEquals(1, game.player.openContainer.windowId);
        assertSame(this.stick, game.player.openContainer.getSlot(37).getStack().getItem());

        // window 1 clicks move the planks into the grid on the server; closing gives them back
        player.connection.visit(new SelectionContext(1, 37, 0, 0, null, (short) 0));
        // On the server, window 1 slot 37 holds the player's two planks from inventory slot 0; the
        // first click takes them up and the second, on slot 1, sets them into craftMatrix index 0.
        player.connection.visit(new SelectionContext(1, 1, 0, 0, null, (short) 0));
        assertEquals(2, ((CraftingTableContainer) player.openContainer).craftMatrix.getStack(0).count);
        // ByteCodec(1) closes window 1: the player is back in its own container and the grid's
        // planks return to inventory slot 0.
        player.connection.visit(new ByteCodec(1));
        assertSame(player.inventoryContainer, player.openContainer);
        assertEquals(2, inventory.getStack(0).count);
    }
    @Test
    void usingAPlacedEnchantingTableOnTheServerOpensTheEnchantingWindow()
    {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        world.setBlockState(pos, Blocks.ENCHANTING_TABLE.getDefaultState());
        // Setting the ENCHANTING_TABLE state also creates its block entity, a Particle2;
        // onBlockPlaced with the player then leaves a GridContainer open.
        assertTrue(world.getBlockEntity(pos) instanceof Particle2);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.connection = new ServerPlayHandler(null, new ClientPlayTest.Recording(), player);
        assertTrue(Blocks.ENCHANTING_TABLE.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(player.openContainer instanceof GridContainer);
    }
    @Test
    void openingAChestShowsItsSlotsOnTheClientInAChestScreenOfItsRows() throws Exception
    {
        World2 world = new World2(null, false);
        world.setBlockState(new Vec3(0, 4, 0), Blocks.STONE.getDefaultState());
        // A ChestInventory given only a world and a position, with 5 sticks in slot 4.
        ChestInventory chest = new ChestInventory();
        chest.setWorld(world);
        chest.setPos(new Vec3(0, 4, 0));
        chest.set(4, new ItemStack(this.stick, 5));
        ClientPlayer player = new ClientPlayer(world, "p");
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(null, client, player);
        // enqueue opens the chest: its 27 slots and the player's 36 make 63, and the StackData
        // sent first reports 27.
        player.enqueue(chest);
        assertEquals(27 + 36, player.openContainer.slots.size());
        assertEquals(27, ((StackData) client.sent.get(0)).getSlotCount());

        AppBootstrap game = ModuleBusTest.game();
        game.joinWorld(new ClientWorld(), 7);
        ArrayVisitor handler = new ArrayVisitor(game, null, client, null);
        // Only the first two packets, the window opening and the full slot list, are replayed on
        // the client.
        handler.visit((StackData) client.sent.get(0));
        handler.visit((ObjectArrayBlock) client.sent.get(1));
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty())
        {
            ((Runnable) tasks.poll()).run();
        }
        assertTrue(game.currentScreen instanceof ContainerScreen);
        assertEquals(5, game.player.openContainer.getSlot(4).getStack().count);
        // The screen height is 114 plus 18 for each row, and 27 slots make 3 rows.
        assertEquals(114 + 3 * 18, ((ContainerScreen) game.currentScreen).heightHint);
    }
    @Test
    void eatenStewFillsAndLeavesItsBowlInTheHand()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        AbstractHighlightWidget eater = player;
        // Capacity is set to 10 first so the gain from eating shows: 10 to 16 is a gain of 6.
        eater.getEmitters().setCapacity(10);
        // The item is looked up by its numeric id; its stacks hold only one.
        eater.inventory.set(0, new ItemStack(EntryRegistry5.getById(471)));
        assertEquals(1, eater.inventory.getCurrentItem().getMaxStackSize());
        ItemStack held = eater.inventory.getCurrentItem();
        // draw starts the use, and 32 player ticks are expected to see it finished, leaving
        // Items.returnedItem in the slot.
        held.getItem().draw(held, player.world, eater);
        for (int i = 0; i < 32; i++) player.tick();
        assertSame(Items.returnedItem, eater.inventory.getStack(0).getItem());
        assertEquals(16, eater.getEmitters().getCapacity());
    }
    @Test
    void usingASaddleOnAnAdultPigOnTheServerSaddlesItAndUsesTheSaddleUp(@org.junit.jupiter.api.io.TempDir java.io.File dir)
    {
        ServerThread server = new ServerThread(dir, "A pig world")
        {
            protected void loadAllWorlds() {}

            public boolean isReady()
            {
                return true;
            }
        };
        World2 world = new World2(null, false);
        // The BoundsModel stands one block from the player, and the INTERACT packet uses the held
        // tamedDrop on it.
        BoundsModel pig = new BoundsModel(world);
        pig.setPosition(0.5D, 5.0D, 0.5D);
        world.spawnEntity(pig);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(1.5D, 5.0D, 0.5D);
        player.connection = new ServerPlayHandler(server, new ClientPlayTest.Recording(), player);
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        inventory.set(0, new ItemStack(Items.tamedDrop));
        // The server applies the use: the pig is tamed, and the one-item stack is emptied to null.
        player.connection.visit(new PositionPacket(pig, PositionPacket.PacketType.INTERACT));
        assertTrue(pig.isTamed());
        assertNull(inventory.getStack(0));
        // a saddled pig takes no second saddle
        inventory.set(0, new ItemStack(Items.tamedDrop));
        // accepts still returns true on a pig already tamed, but no item is used.
        assertTrue(Items.tamedDrop.accepts(inventory.getStack(0), player, pig));
        assertEquals(1, inventory.getStack(0).count);
    }
    @Test
    void steeringStickUsedOnAMovingRiddenPigBoostsItAtSevenDamage()
    {
        World2 world = EntityTest.floorWithWall();
        BoundsModel pig = new BoundsModel(world);
        pig.setPosition(0.5D, 1.0D, 0.5D);
        pig.setTamed(true);
        ClientPlayer player = new ClientPlayer(world, "p");
        world.spawnEntity(pig);
        world.spawnEntity(player);
        AbstractHighlightWidget rider = player;
        rider.inventory.set(0, new ItemStack(Items.steeringItem));
        ItemStack stick = rider.inventory.getStack(0);
        // not ridden yet: nothing happens
        assertSame(stick, stick.getItem().draw(stick, world, rider));
        assertEquals(0, stick.getDamage());
        // trySpawn with the player is what puts the player on the pig here; the 40 world ticks let
        // the ride settle before the stick is used.
        assertTrue(pig.trySpawn(player));
        for (int i = 0; i < 40; i++) world.tick();
        // Used while riding, the stick returns itself, starts the pig's swim task and takes 7
        // damage.
        assertSame(stick, stick.getItem().draw(stick, world, rider));
        assertTrue(pig.getSwimTask().isActive());
        assertEquals(7, stick.getDamage());
    }
    @Test
    void usingAFurnaceOpensItsWindowAndTheClientFurnaceScreenFollowsItsProgress() throws Exception
    {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        world.setBlockState(pos, Blocks.INACTIVE.getDefaultState());
        BurnerTileEntity furnace = (BurnerTileEntity) world.getBlockEntity(pos);
        // Two BLOCK_1 to cook and a log to burn are in place before the window opens.
        furnace.set(0, new ItemStack(Blocks.BLOCK_1, 2));
        furnace.set(1, new ItemStack(Blocks.LOG));
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(1.5D, 5.0D, 0.5D);
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(null, client, player);
        // onBlockPlaced with the player opens the furnace window, a ChestContainer2.
        assertTrue(Blocks.INACTIVE.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(player.openContainer instanceof ChestContainer2);
        // sent marks where the packets from the refresh and the tick begin.
        int sent = client.sent.size();
        // One refresh starts the burn, and the player tick sends the values that changed.
        furnace.refresh();
        player.tick();
        // the burn and cook values that changed go to window 1
        java.util.List values = new java.util.ArrayList();
        // Each HeaderPacket for window 1 carries one value index in getSize; indexes 0, 1 and 2
        // must all have been sent.
        for (Object packet : client.sent.subList(sent, client.sent.size()))
        {
            if (packet instanceof HeaderPacket && ((HeaderPacket) packet).getType() == 1)
            {
                values.add(((HeaderPacket) packet).getSize());
            }
        }
        assertTrue(values.containsAll(Arrays.asList(0, 1, 2)));

        AppBootstrap game = ModuleBusTest.game();
        game.joinWorld(new ClientWorld(), 7);
        ArrayVisitor handler = new ArrayVisitor(game, null, client, null);
        // Every packet kind is replayed in the order the server sent it, so the window is opened
        // before its slots and values arrive.
        for (Object packet : client.sent)
        {
            if (packet instanceof StackData)
            {
                handler.visit((StackData) packet);
            }
            else if (packet instanceof ObjectArrayBlock)
            {
                handler.visit((ObjectArrayBlock) packet);
            }
            else if (packet instanceof HeaderPacket)
            {
                handler.visit((HeaderPacket) packet);
            }
        }
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty())
        {
            ((Runnable) tasks.poll()).run();
        }
        assertTrue(game.currentScreen instanceof InfoPanel);
        assertEquals(2, game.player.openContainer.getSlot(0).getStack().count);
        ChestContainer2 shown = (ChestContainer2) game.player.openContainer;
        assertSame(shown, ((AbstractInputScreen) game.currentScreen).container);
        assertEquals(1, shown.windowId);
        // The client's furnace slot inventory must hold the same value at index 0 as the furnace
        // on the server.
        assertEquals(furnace.indexOf(0), ((DoubleSequence) ((InventorySlot2) shown.getSlot(0)).inventory).indexOf(0));
    }
    @Test
    void playerDataKeepsTheInventoryAndSelectedSlotAndLoadingReplacesWhatWasHeld()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        // Seven cobblestone in slot 3, made current, and a head in slot 39.
        inventory.set(3, new ItemStack(Blocks.COBBLESTONE, 7));
        inventory.set(39, new ItemStack(Blocks.CARVED_HEAD));
        inventory.currentSlot = 3;
        NbtCompound tag = new NbtCompound();
        player.writeNbt(tag);

        // The second player has stone in slot 0 before loading; readNbt must drop it, because slot
        // 0 was empty when saved.
        ClientPlayer loaded = new ClientPlayer(new World2(null, false), "p");
        SlotTable loadedInventory = ((AbstractHighlightWidget) loaded).inventory;
        loadedInventory.set(0, new ItemStack(Blocks.STONE));
        loaded.readNbt(tag);
        assertNull(loadedInventory.getStack(0));
        // currentSlot comes back as 3, so the current item is the 7 cobblestone.
        assertEquals(7, loadedInventory.getCurrentItem().count);
        assertSame(EntryRegistry5.getByKey(Blocks.CARVED_HEAD), loadedInventory.getStack(39).getItem());
    }

    @Test
    void enchantingTableWindowTakesOnlyBlueDyeInItsSecondSlotAndOneItemInItsFirst()
    {
        World2 world = new World2(null, false);
        AbstractHighlightWidget player = new ClientPlayer(world, "p");
        Particle2 table = new Particle2();
        table.setWorld(world);
        table.setPos(new Vec3(0, 4, 0));
        // resolve gives the table's container for this player, a GridContainer; container slot 0
        // takes the item and slot 1 the dye.
        GridContainer container = (GridContainer) table.resolve(player.inventory, player);
        ItemStack red = new ItemStack(Items.DYE, 3, DyeColor.RED.getDyeId());
        player.inventory.set(9, new ItemStack(Items.DYE, 5, DyeColor.BLUE.getDyeId()));
        player.inventory.set(10, red);

        // Red dye is refused by the dye slot.
        assertFalse(container.slots.get(1).isItemValid(red));
        // Container slot 2 is player slot 9: all 5 blue dye go into the dye slot, whose count
        // getCount reports.
        container.transferStackInSlot(player, 2);
        assertEquals(5, container.getCount());
        // Container slot 3 is player slot 10: red dye can only go into the item slot, which takes
        // one, so 2 of the 3 stay.
        container.transferStackInSlot(player, 3);
        assertEquals(1, container.inventory.getStack(0).count);
        assertEquals(2, player.inventory.getStack(10).count);
    }
    @Test
    void pressingAButtonBesideADispenserShootsOneArrowOutOfItsFaceOnceWhileItStaysPowered()
    {
        Bootstrap3.init();
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        // The meta from Direction.EAST's index makes the dispenser face east, towards positive x.
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        dispenser.set(4, new ItemStack(Items.ARROW, 2));
        Vec3 buttonPos = pos.west();
        // A stone button facing WEST on the dispenser's west side.
        world.setBlockState(buttonPos, Blocks.STONE_BUTTON.getDefaultState().withValue(PaneBlock10.FACING, Direction.WEST));
        // onBlockPlaced on the button presses it: the dispenser gets a scheduled update and
        // TRIGGERED is set at once, while the shot waits for the tick.
        Blocks.STONE_BUTTON.onBlockPlaced(world, buttonPos, world.getBlockState(buttonPos), null, Direction.WEST, 0.5F, 0.5F, 0.5F);
        assertTrue(world.isUpdateScheduled(pos, block));
        KeyedStore state = world.getBlockState(pos);
        assertTrue((Boolean) state.getValue(RepeaterBlock.TRIGGERED));
        // Four world ticks let the scheduled update run, and one arrow of the two leaves the slot.
        for (int i = 0; i < 4; ++i)
        {
            world.tick();
        }
        assertEquals(1, dispenser.getStack(4).count);
        // The last entity added is the arrow; positive motionX and posX past 1 show it left
        // through the east face.
        ClientSettingsWriter arrow = (ClientSettingsWriter) world.entities.get(world.entities.size() - 1);
        assertTrue(arrow.motionX > 1.0D && arrow.posX > 1.0D);
        // still powered: another neighbour change does not dispense again
        block.visitPair(world, pos, world.getBlockState(pos), Blocks.STONE);
        assertFalse(world.isUpdateScheduled(pos, block));
        // a stone block (no behaviour of its own) is ejected as a dropped item
        dispenser.set(4, new ItemStack(Blocks.STONE, 1));
        // reset fires the dispenser at once, without waiting for a scheduled tick.
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertNull(dispenser.getStack(4));
        ConfigApplier drop = (ConfigApplier) world.entities.get(world.entities.size() - 1);
        assertTrue(drop.motionX > 0.1D);
    }
    @Test
    void aDispenserSetsDownAHeadBesideItTurnedToThatSideUsingUpTheItem()
    {
        Bootstrap3.init();
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        // Damage 4 on the skull item is the head type that the head's block entity keeps.
        dispenser.set(4, new ItemStack(Items.SKULL, 1, 4));
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertNull(dispenser.getStack(4));
        int heads = 0;
        // All four sides are checked, so the test does not fix which side the head goes to;
        // exactly one must hold it.
        for (int i = 0; i < 4; ++i)
        {
            Direction side = Direction.byHorizontalIndex(i);
            if (world.getBlockState(pos.offset(side)).getBlock() == Blocks.SKULL)
            {
                SkullTileEntity head = (SkullTileEntity) world.getTileEntity(pos.offset(side));
                assertEquals(4, head.getSkullType());
                assertEquals(side.rotateY().getHorizontalIndex() * 4, head.getRotation());
                assertSame(Direction.UP, world.getBlockState(pos.offset(side)).get(MultiBoundsBlock.FACING));
                ++heads;
            }
        }
        assertEquals(1, heads);
    }
    @Test
    void usingADispenserOpensItsNineSlotsOnTheClientInTheDispenserScreen() throws Exception
    {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        world.setBlockState(pos, block.getDefaultState());
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        // Five arrows in slot 8, the last of the nine.
        dispenser.set(8, new ItemStack(Items.ARROW, 5));
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(1.5D, 5.0D, 0.5D);
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(null, client, player);
        assertTrue(block.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(player.openContainer instanceof WorkbenchContainer);
        player.tick();

        AppBootstrap game = ModuleBusTest.game();
        game.joinWorld(new ClientWorld(), 7);
        ArrayVisitor handler = new ArrayVisitor(game, null, client, null);
        for (Object packet : client.sent)
        {
            if (packet instanceof StackData)
            {
                handler.visit((StackData) packet);
            }
            else if (packet instanceof ObjectArrayBlock)
            {
                handler.visit((ObjectArrayBlock) packet);
            }
        }
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty())
        {
            ((Runnable) tasks.poll()).run();
        }
        assertTrue(game.currentScreen instanceof InfoPanel2);
        assertEquals(5, game.player.openContainer.getSlot(8).getStack().count);
        // The client window takes the id the server gave it.
        assertEquals(player.openContainer.windowId, game.player.openContainer.windowId);
    }
    @Test
    void aDropperPassesOneItemIntoTheInventoryItFacesAndOnlyOntoAnEqualStackWithRoom()
    {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box dropper = Box.getBlockFromName("dropper");
        // The dropper faces east into a dispenser, whose slot 0 holds 64 dirt and slot 1 holds 63
        // stone.
        world.setBlockState(pos, dropper.getStateFromMeta(Direction.EAST.getIndex()));
        world.setBlockState(pos.east(), Box.getBlockFromName("dispenser").getDefaultState());
        PooledEntryCache source = (PooledEntryCache) world.getBlockEntity(pos);
        PooledEntryCache target = (PooledEntryCache) world.getBlockEntity(pos.east());
        assertTrue(source instanceof OptionLabel);
        source.set(0, new ItemStack(Blocks.STONE, 3));
        target.set(0, new ItemStack(Blocks.DIRT, 64));
        target.set(1, new ItemStack(Blocks.STONE, 63));
        // The first drop finds the stone stack with room in slot 1 and brings it to 64.
        dropper.reset(world, pos, world.getBlockState(pos), world.random);
        assertEquals(2, source.getStack(0).count);
        assertEquals(64, target.getStack(1).count);
        // On the second drop dirt is the wrong item and slot 1 is full, so the stone starts a new
        // stack in slot 2, the first empty one.
        dropper.reset(world, pos, world.getBlockState(pos), world.random);
        assertEquals(1, source.getStack(0).count);
        assertEquals(64, target.getStack(0).count);
        // fromBlock gives the item for the stone block, to compare with the new stack's item.
        assertSame(EntryRegistry5.fromBlock(Blocks.STONE), target.getStack(2).getItem());
    }

    @Test
    void anvilMendsWithMaterialRenamesAndChargesLevelsThroughItsWindow() throws Exception
    {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        world.setBlockState(pos, Blocks.ANVIL.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(0.5D, 5.0D, 1.5D);
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(null, client, player);
        assertTrue(Blocks.ANVIL.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        // onBlockPlaced with the player opens the anvil; inputSlots 0 and 1 feed result slot 2,
        // which is worked out again on each change.
        AnvilRepairContainer anvil = (AnvilRepairContainer) player.openContainer;
        // 200 of 250 worn: each ingot mends 62 (a quarter), the fourth the last 14; one ingot stays
        anvil.inputSlots.set(0, new ItemStack(EntryRegistry5.parse("metal_axe"), 1, 200));
        anvil.inputSlots.set(1, new ItemStack(EntryRegistry5.parse("metal_ingot"), 5));
        assertEquals(0, anvil.getSlot(2).getStack().getItemDamage());
        // Four ingots used make a cost of 4, and the rename below adds 1, making 5.
        assertEquals(4, anvil.cost);
        anvil.setItemName("axe");
        assertEquals("axe", anvil.getSlot(2).getStack().getDisplayName());
        assertEquals(5, anvil.cost);
        // At level 4 the cost of 5 is out of reach; at 7 the take goes through and leaves 7 - 5 =
        // 2.
        player.experienceLevel = 4;
        assertFalse(anvil.getSlot(2).canTakeStack(player));
        player.experienceLevel = 7;
        // slotClick on slot 2 takes the renamed axe onto the carried stack and uses up the axe and
        // 4 of the 5 ingots.
        anvil.slotClick(2, 0, false, player);
        assertEquals("axe", ((AbstractHighlightWidget) player).inventory.heldStack.getDisplayName());
        assertEquals(2, player.experienceLevel);
        assertNull(anvil.inputSlots.getStack(0));
        assertEquals(1, anvil.inputSlots.getStack(1).count);
        // nothing to do (no wear, same name) or a stack that fits neither rule: no result
        anvil.inputSlots.set(0, ((AbstractHighlightWidget) player).inventory.heldStack);
        assertNull(anvil.getSlot(2).getStack());
        anvil.inputSlots.set(1, new ItemStack(Blocks.STONE, 1));
        assertNull(anvil.getSlot(2).getStack());

        AppBootstrap game = ModuleBusTest.game();
        game.joinWorld(new ClientWorld(), 7);
        ArrayVisitor handler = new ArrayVisitor(game, null, client, null);
        // Only the window-opening packet is replayed; the client shows the anvil window under the
        // same id.
        for (Object packet : client.sent)
        {
            if (packet instanceof StackData)
            {
                handler.visit((StackData) packet);
            }
        }
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty())
        {
            ((Runnable) tasks.poll()).run();
        }
        assertTrue(game.currentScreen instanceof ChatScreen);
        assertEquals(anvil.windowId, game.player.openContainer.windowId);
    }

    @Test
    void aDispenserPutsArmourOnThePlayerAheadOnlyIntoItsFreeSlotElseEjectsIt()
    {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        EntryRegistry5 boots = EntryRegistry5.parse("armor_feet");
        // Two pairs of boots; each firing uses one.
        dispenser.set(0, new ItemStack(boots, 2));
        ClientPlayer player = new ClientPlayer(world, "p");
        // The player stands on the dispenser's east side, where it faces.
        player.setPosition(1.5D, 4.0D, 0.5D);
        world.spawnEntity(player);
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertSame(boots, player.getSlot(0).getItem());
        assertEquals(1, player.getSlot(0).count);
        assertEquals(1, dispenser.getStack(0).count);
        // the feet slot is taken: the second pair is thrown out as an item
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertNull(dispenser.getStack(0));
        assertEquals(1, player.getSlot(0).count);
        // A dropped item in the box around the dispenser's front shows the second pair was thrown
        // out.
        assertTrue(world.getEntities(ConfigApplier.class, new BoundingBox(-2, 2, -2, 4, 7, 3)).size() > 0);
    }

    @Test
    void aNameTagNamedOnTheAnvilNamesAMobAndKeepsItFromDespawning()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        EntryRegistry5 tag = EntryRegistry5.parse("name_tag");
        // The cow is never spawned into the world; the tag is used on it directly.
        PassiveCreature2 cow = new PassiveCreature2(world);
        // a tag with no name of its own does nothing
        ItemStack plain = new ItemStack(tag, 2);
        assertFalse(tag.accepts(plain, player, cow));
        // An anvil container built from the player's inventory, without any anvil block, is enough
        // to name the tag.
        AnvilRepairContainer anvil = new AnvilRepairContainer(((AbstractHighlightWidget) player).inventory, world, player);
        anvil.inputSlots.set(0, plain);
        // Renaming alone costs 1.
        anvil.setItemName("daisy");
        ItemStack named = anvil.getSlot(2).getStack();
        assertEquals(1, anvil.cost);
        // Used on the cow, the named tag gives it the name and keeps it from despawning.
        assertTrue(tag.accepts(named, player, cow));
        assertEquals("daisy", cow.getName());
        assertTrue(cow.isDespawnPrevented());
        assertEquals(1, named.count);
        // both are saved with the mob
        NbtCompound saved = new NbtCompound();
        // Name and despawn flag go through writeNbt and readNbt into a new cow.
        cow.writeNbt(saved);
        PassiveCreature2 loaded = new PassiveCreature2(world);
        loaded.readNbt(saved);
        assertEquals("daisy", loaded.getName());
        assertTrue(loaded.isDespawnPrevented());
    }

    @Test
    void anEmptyBucketTakesUpStillWaterAndTheFullOnePoursItOntoTheFaceItIsAimedAt()
    {
        World2 world = new World2(null, false);
        world.setBlockState(new Vec3(0, 2, 0), Blocks.STONE.getDefaultState());
        world.setBlockState(new Vec3(0, 3, 0), Blocks.WATER.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // Pitch 90 makes the player look straight down, at the water in the cell below and the
        // stone under it.
        player.setPosition(0.5D, 4.0D, 0.5D, 0.0F, 90.0F);
        // Still water is taken up: draw returns a water bucket and leaves air.
        ItemStack full = Items.BUCKET.draw(new ItemStack(Items.BUCKET), world, player);
        assertSame(Items.WATER_BUCKET, full.getItem());
        assertTrue(world.isAirBlock(new Vec3(0, 3, 0)));
        // aimed at the stone below, the empty bucket takes nothing
        ItemStack empty = new ItemStack(Items.BUCKET);
        assertSame(empty, Items.BUCKET.draw(empty, world, player));
        // the full bucket passes through air and pours on top of the stone it hits
        ItemStack left = full.getItem().draw(full, world, player);
        // Pouring hands back an empty bucket stack.
        assertSame(Items.BUCKET, left.getItem());
        assertSame(Blocks.WATER, world.getBlockState(new Vec3(0, 3, 0)).getBlock());
        assertSame(Blocks.STONE, world.getBlockState(new Vec3(0, 2, 0)).getBlock());
    }

    @Test
    void flintAndSteelWearsOnEachUseOnAFreeFace()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        world.setBlockState(new Vec3(0, 2, 0), Blocks.STONE.getDefaultState());
        ItemStack lighter = new ItemStack(Items.FLINT_AND_STEEL);
        // The lighter's stack limit is 1, and each light on a free face costs one damage.
        assertEquals(1, lighter.getMaxStackSize());
        assertTrue(lighter.getItem().canPlace(lighter, player, world, new Vec3(0, 2, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, lighter.getDamage());
        ((AbstractHighlightWidget) player).abilities.ready = false;
        // With abilities.ready set to false the use is refused and no damage is added.
        assertFalse(lighter.getItem().canPlace(lighter, player, world, new Vec3(0, 2, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, lighter.getDamage());
    }

    @Test
    void aSpawnEggHatchesItsMobNamedAfterTheStackOnTheUsedFaceAndIsUsedUp()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        world.setBlockState(new Vec3(0, 2, 0), Blocks.STONE.getDefaultState());
        EntryRegistry5 egg = Items.SPAWN_EGG;
        // Damage 20 picks the mob, and the stack's custom name goes to it.
        ItemStack stack = new ItemStack(egg, 2, 20);
        stack.setCustomName("daisy");
        assertTrue(egg.canPlace(stack, player, world, new Vec3(0, 2, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        java.util.List cows = world.getEntities(PassiveCreature2.class, new BoundingBox(-1, 2, -1, 2, 5, 2));
        assertEquals(1, cows.size());
        PassiveCreature2 cow = (PassiveCreature2) cows.get(0);
        // The mob stands on the used face, at y 3 on top of the stone at y 2.
        assertEquals(3.0D, cow.posY, 1.0E-6D);
        assertEquals("daisy", cow.getName());
        assertEquals(1, stack.count);
        // an id with no egg hatches nothing and keeps the egg
        ItemStack none = new ItemStack(egg, 1, 99);
        // canPlace still returns true for id 99, though nothing hatches and the egg is not used.
        assertTrue(egg.canPlace(none, player, world, new Vec3(0, 2, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, none.count);
        assertEquals(1, world.getEntities(PassiveCreature2.class, new BoundingBox(-1, 2, -1, 2, 5, 2)).size());
    }

    @Test
    void aDispenserPoursItsWaterBucketAheadAndTakesTheWaterUpAgainWithTheEmptyOne()
    {
        Bootstrap3.init();
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        // A water bucket in slot 0: the first firing pours it into (1, 4, 0) and leaves an empty
        // bucket; the second takes the water back.
        dispenser.set(0, new ItemStack(Items.WATER_BUCKET));
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertSame(Blocks.WATER, world.getBlockState(new Vec3(1, 4, 0)).getBlock());
        assertSame(Items.BUCKET, dispenser.getStack(0).getItem());
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertTrue(world.isAirBlock(new Vec3(1, 4, 0)));
        assertSame(Items.WATER_BUCKET, dispenser.getStack(0).getItem());
        // The bucket is swapped in place and stays a single item.
        assertEquals(1, dispenser.getStack(0).count);
    }

    @Test
    void aDispenserHatchesTheMobOfItsSpawnEggBesideItsFace()
    {
        Bootstrap3.init();
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        // Two eggs of id 23: one firing puts one pig in the cell before the east face and uses one
        // egg.
        dispenser.set(0, new ItemStack(Items.SPAWN_EGG, 2, 23));
        block.reset(world, pos, world.getBlockState(pos), world.random);
        java.util.List pigs = world.getEntities(BoundsModel.class, new BoundingBox(1, 4, 0, 2, 5, 1));
        assertEquals(1, pigs.size());
        assertEquals(1, dispenser.getStack(0).count);
    }

    /** Holds the stack in the player's hand, starts using it and ticks until the use ends. */
    private static ItemStack useUp(ClientPlayer player, ItemStack stack)
    {
        AbstractHighlightWidget user = player;
        // The stack goes in the current slot so that draw acts on the held item.
        user.inventory.set(user.inventory.currentSlot, stack);
        stack.getItem().draw(stack, player.world, player);
        // Forty ticks outlast the uses in these tests.
        for (int i = 0; i < 40; ++i)
        {
            player.tick();
        }
        // The current slot is read again, because the use may leave another stack there.
        return user.inventory.getCurrentItem();
    }

    @Test
    void drinkingAPotionGivesTheEffectItsDamageNamesAndUsesItUp()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // The damage picks the potion, ColorStyle.SPEED.id with the LEVEL_TWO bit set; drinking
        // leaves a GLASS_BOTTLE.
        assertSame(Items.GLASS_BOTTLE, useUp(player, new ItemStack(Items.POTION, 1, ColorStyle.SPEED.id | PotionItem.LEVEL_TWO)).getItem());
        StackCount speed = player.activeEffects.get(ColorStyle.SPEED.id);
        // getClassId is 1 for the LEVEL_TWO potion, and the time left is just under 1800 because
        // the remaining use ticks already ran it down.
        assertEquals(1, speed.getClassId());
        assertTrue(speed.getRemaining() > 1700 && speed.getRemaining() <= 1800);
        // getEffects reads a potion damage alone: LONG poison gives 9600 ticks and damage 0 gives
        // no effect.
        assertEquals(9600, PotionItem.getEffects(ColorStyle.POISON.id | PotionItem.LONG).get(0).getRemaining());
        assertTrue(PotionItem.getEffects(0).isEmpty());
    }

    @Test
    void milkTakesEveryEffectOffAndGivesTheBucketBack()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // A 600-tick poison is on the player before the milk is drunk.
        player.addEffect(new StackCount(ColorStyle.POISON.id, 600, 0));
        assertSame(Items.BUCKET, useUp(player, new ItemStack(Items.MILK_BUCKET)).getItem());
        assertTrue(player.activeEffects.isEmpty());
    }

    @Test
    void onlyTheEnchantedGoldenAppleGivesTheStrongEffects()
    {
        ClientPlayer plain = new ClientPlayer(new World2(null, false), "p");
        // Damage 0 is the plain apple: the BASE effect with 4 absorption, which goes when BASE is
        // removed.
        useUp(plain, new ItemStack(Items.GOLDEN_APPLE, 1, 0));
        assertTrue(plain.hasEffect(EffectKind.BASE.id));
        assertFalse(plain.hasEffect(EffectKind.BOOSTED.id));
        assertEquals(4.0F, plain.getAbsorption());
        plain.removeEffect(EffectKind.BASE.id);
        assertEquals(0.0F, plain.getAbsorption());
        ClientPlayer enchanted = new ClientPlayer(new World2(null, false), "p");
        // Damage 1 gives the BOOSTED and LONG_PRIMARY effects.
        useUp(enchanted, new ItemStack(Items.GOLDEN_APPLE, 1, 1));
        assertTrue(enchanted.hasEffect(EffectKind.BOOSTED.id));
        assertTrue(enchanted.hasEffect(EffectKind.LONG_PRIMARY.id));
    }

    @Test
    void cookedFoodKindsFillMoreAndOnlyTheFirstRawKindGivesEffects()
    {
        ParticleEmitter3 raw = (ParticleEmitter3) Items.ITEM_19;
        ParticleEmitter3 cooked = (ParticleEmitter3) Items.ITEM_20;
        assertEquals(SpawnGroups.SECOND.isCustom(), cooked.getLifetime(new ItemStack(cooked, 1, SpawnGroups.SECOND.getKey())));
        assertEquals(SpawnGroups.SECOND.isDefault(), raw.getLifetime(new ItemStack(raw, 1, SpawnGroups.SECOND.getKey())));
        assertEquals(SpawnGroups.THIRD.isDefault(), cooked.getLifetime(new ItemStack(cooked, 1, SpawnGroups.THIRD.getKey())));
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        // apply eats the stack directly: the SECOND kind gives no effect and the UNSPECIFIED kind
        // gives poison.
        raw.apply(new ItemStack(raw, 1, SpawnGroups.SECOND.getKey()), player.world, player);
        assertTrue(player.activeEffects.isEmpty());
        raw.apply(new ItemStack(raw, 1, SpawnGroups.UNSPECIFIED.getKey()), player.world, player);
        assertTrue(player.hasEffect(ColorStyle.POISON.id));
    }

    @Test
    void boneMealDyeGrowsACropAndIsUsedUpWhileOtherDyesDoNot()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        Vec3 pos = new Vec3(0, 64, 0);
        // Wheat on farmland at y 64.
        world.setBlockState(pos.down(), Blocks.FARMLAND.getDefaultState());
        world.setBlockState(pos, Blocks.WHEAT.getDefaultState());
        // A red dye stack of two is refused and keeps both.
        ItemStack red = new ItemStack(Items.DYE, 2, DyeColor.RED.getId());
        assertFalse(Items.DYE.canPlace(red, player, world, pos, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(2, red.count);
        ItemStack boneMeal = new ItemStack(Items.DYE, 2, DyeColor.SAPLING.getId());
        // The SAPLING dye grows the wheat and uses one; growth is random, so only a lower bound on
        // AGE is checked.
        assertTrue(Items.DYE.canPlace(boneMeal, player, world, pos, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(1, boneMeal.count);
        assertTrue((Integer) world.getBlockState(pos).get(StructureHutPiece.AGE) >= 2);
    }

    @Test
    void aDispenserSpendsBoneMealOnTheCropBeforeItsFace()
    {
        Bootstrap3.init();
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        // Farmland at (1, 3, 0) with wheat on it at (1, 4, 0), the cell before the east face.
        world.setBlockState(new Vec3(1, 3, 0), Blocks.FARMLAND.getDefaultState());
        world.setBlockState(new Vec3(1, 4, 0), Blocks.WHEAT.getDefaultState());
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        dispenser.set(0, new ItemStack(Items.DYE, 2, DyeColor.SAPLING.getId()));
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertTrue((Integer) world.getBlockState(new Vec3(1, 4, 0)).get(StructureHutPiece.AGE) >= 2);
        assertEquals(1, dispenser.getStack(0).count);
    }

    @Test
    void aBowLetGoShootsByItsDrawUsingOneArrowAndAShortDrawShootsNothing()
    {
        World2 world = new World2(null, false);
        AbstractHighlightWidget player = new ClientPlayer(world, "p");
        // With no arrows in the inventory, draw hands the bow back and does not start using it.
        ItemStack bow = new ItemStack(Items.BOW, 1, 0);
        assertSame(bow, Items.BOW.draw(bow, world, player));
        assertFalse(player.isUsingItem(), "no arrow: the bow is not drawn");
        player.inventory.set(5, new ItemStack(Items.ARROW, 2, 0));
        Items.BOW.draw(bow, world, player);
        // Taking 2 off itemInUseCount makes the draw two ticks long before stopUsingItem lets go:
        // too short to shoot, so no arrow or damage is used.
        player.itemInUseCount -= 2;
        player.stopUsingItem();
        assertFalse(player.isUsingItem());
        assertEquals(2, player.inventory.getStack(5).count);
        assertEquals(0, bow.getDamage());
        Items.BOW.draw(bow, world, player);
        // Taking 20 off is a full draw: one arrow and one point of bow damage are used, and the
        // arrow is critical and owned by the player.
        player.itemInUseCount -= 20;
        player.stopUsingItem();
        assertEquals(1, player.inventory.getStack(5).count);
        assertEquals(1, bow.getDamage());
        ClientSettingsWriter arrow = (ClientSettingsWriter) world.entities.get(world.entities.size() - 1);
        assertTrue(arrow.getIsCritical());
        assertSame(player, arrow.owner);
    }

    @Test
    void aThrownPearlCarriesItsConnectedThrowerWhereItLandsForAFallsHurt()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(0.5D, 70.0D, 0.5D);
        world.spawnEntity(player);
        // This Recording reports itself open, so the handler treats the thrower as connected.
        player.connection = new ServerPlayHandler(null, new ClientPlayTest.Recording() { public boolean isOpen() { return true; } }, player);
        // The item is looked up by its numeric id; drawing throws one of the two.
        ItemStack pearls = new ItemStack(EntryRegistry5.getById(452), 2, 0);
        pearls.getItem().draw(pearls, world, player);
        assertEquals(1, pearls.count);
        SpawnableEntity pearl = (SpawnableEntity) world.entities.get(world.entities.size() - 1);
        assertSame(player, pearl.getThrower());
        float health = player.getHealth();
        // The pearl is moved to the landing spot and resolveSource gives it a Payload for the top
        // of the block at (8, 60, 3).
        pearl.setPosition(8.5D, 61.0D, 3.5D);
        pearl.resolveSource(new Payload(new Vec32(8.5D, 61.0D, 3.5D), Direction.UP, new Vec3(8, 60, 3)));
        assertEquals(8.5D, player.posX, 1.0E-6D);
        assertEquals(61.0D, player.posY, 1.0E-6D);
        // The thrower ends where the pearl hit and loses 5 health, and the pearl is removed.
        assertEquals(health - 5.0F, player.getHealth(), 1.0E-6F);
        assertTrue(pearl.removed);
    }

    @Test
    void aSplashPotionIsThrownAndBreaksIntoItsEffectLongerNearerAndADispenserThrowsItToo()
    {
        World2 world = new World2(null, false);
        AbstractHighlightWidget thrower = new ClientPlayer(world, "t");
        world.spawnEntity(thrower);
        // SPEED with the SPLASH bit: draw throws the potion and keeps the stack, one fewer.
        ItemStack splash = new ItemStack(Items.POTION, 2, ColorStyle.SPEED.id | PotionItem.SPLASH);
        assertSame(splash, Items.POTION.draw(splash, world, thrower));
        assertFalse(thrower.isUsingItem(), "thrown, not drunk");
        assertEquals(1, splash.count);
        // The last entity added is the thrown potion, an Alpha.
        Alpha potion = (Alpha) world.entities.get(world.entities.size() - 1);
        ClientPlayer struck = new ClientPlayer(world, "s");
        ClientPlayer beside = new ClientPlayer(world, "b");
        ClientPlayer far = new ClientPlayer(world, "f");
        // Three players at 0, 2 and 20 blocks along x from the point of impact.
        struck.setPosition(10.5D, 64.0D, 0.5D);
        beside.setPosition(12.5D, 64.0D, 0.5D);
        far.setPosition(30.5D, 64.0D, 0.5D);
        world.spawnEntity(struck);
        world.spawnEntity(beside);
        world.spawnEntity(far);
        potion.setPosition(10.5D, 64.0D, 0.5D);
        // The hit on struck gives it the full time; beside gets a share by distance, over 20 ticks
        // but under the full time; far gets none.
        potion.resolveSource(new Payload(struck, new Vec32(10.5D, 64.5D, 0.5D)));
        assertTrue(potion.removed);
        int full = PotionItem.getEffects(ColorStyle.SPEED.id).get(0).getRemaining();
        assertEquals(full, struck.activeEffects.get(ColorStyle.SPEED.id).getRemaining());
        int part = beside.activeEffects.get(ColorStyle.SPEED.id).getRemaining();
        assertTrue(part > 20 && part < full);
        assertFalse(far.hasEffect(ColorStyle.SPEED.id));

        Bootstrap3.init();
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("dispenser");
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        // A POISON splash potion fired by the dispenser comes out as the next entity, with the
        // stack's damage as its getLevel.
        dispenser.set(0, new ItemStack(Items.POTION, 1, ColorStyle.POISON.id | PotionItem.SPLASH));
        int before = world.entities.size();
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertNull(dispenser.getStack(0));
        assertEquals(ColorStyle.POISON.id | PotionItem.SPLASH, ((Alpha) world.entities.get(before)).getLevel());
    }

    @Test
    void aWitchThrowsSlownessAtAFarTargetPoisonAtANearHealthyOneAndHarmWhenItHasBoth()
    {
        World2 world = new World2(null, false);
        WanderingMobEntity2 witch = new WanderingMobEntity2(world);
        world.spawnEntity(witch);
        ClientPlayer target = new ClientPlayer(world, "t");
        // Each update makes one throw, read back as the last entity added.
        target.setPosition(10.0D, 0.0D, 0.0D);
        witch.update(target, 1.0F);
        assertEquals(ColorStyle.SLOWNESS.id | PotionItem.SPLASH, ((Alpha) world.entities.get(world.entities.size() - 1)).getLevel());
        target.addEffect(new StackCount(ColorStyle.SLOWNESS.id, 100, 0));
        target.setPosition(5.0D, 0.0D, 0.0D);
        witch.update(target, 1.0F);
        assertEquals(ColorStyle.POISON.id | PotionItem.SPLASH, ((Alpha) world.entities.get(world.entities.size() - 1)).getLevel());
        target.addEffect(new StackCount(ColorStyle.POISON.id, 100, 0));
        witch.update(target, 1.0F);
        assertEquals(ColorStyle.HARM.id | PotionItem.SPLASH, ((Alpha) world.entities.get(world.entities.size() - 1)).getLevel());
    }

    @Test
    void aCastHookFloatsInWaterUntilABiteAndReelingThenLandsAFishAndWearsTheRod()
    {
        World2 world = new World2(null, false);
        // A 5x5 pool of water at y 60 over stone at y 59, beside the angler at z 3.5.
        for (int x = -2; x <= 2; ++x)
        {
            for (int z = -2; z <= 2; ++z)
            {
                world.setBlockState(new Vec3(x, 59, z), Blocks.STONE.getDefaultState());
                world.setBlockState(new Vec3(x, 60, z), Blocks.WATER.getDefaultState());
            }
        }
        AbstractHighlightWidget angler = new ClientPlayer(world, "a");
        angler.setPosition(0.5D, 62.0D, 3.5D);
        world.spawnEntity(angler);
        ItemStack rod = new ItemStack(Items.PATH_FRAGMENT, 1, 0);
        angler.inventory.set(0, rod);
        // Drawing the rod casts the hook, which is kept as the angler's controller and added to
        // the world.
        rod.getItem().draw(rod, world, angler);
        ArmModel2 hook = angler.controller;
        assertNotNull(hook);
        assertTrue(world.entities.contains(hook));
        // The hook is put on the water at rest, so its ticks are spent floating.
        hook.setPosition(0.5D, 60.3D, 0.5D);
        hook.motionX = hook.motionY = hook.motionZ = 0.0D;
        // Up to 5000 hook ticks are allowed for the random bite.
        for (int i = 0; i < 5000 && !hook.isBiting(); ++i)
        {
            hook.tick();
        }
        assertTrue(hook.isBiting(), "a fish bites while the hook floats");
        int before = world.entities.size();
        // Drawing again reels in: the controller is cleared, the hook removed and the rod takes 1
        // damage; the caught ITEM_19 is the first entity added afterwards.
        rod.getItem().draw(rod, world, angler);
        assertNull(angler.controller);
        assertTrue(hook.removed);
        assertEquals(1, rod.getDamage());
        assertSame(Items.ITEM_19, ((ConfigApplier) world.entities.get(before)).getItem().getItem());
    }

    @Test
    void anInstantPotionDrunkWorksAtOnceAndTheGivenTimeDoesNotRepeatIt()
    {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        float health = player.getHealth();
        // HARM drunk takes 6 health at once and leaves no effect running.
        useUp(player, new ItemStack(Items.POTION, 1, ColorStyle.HARM.id));
        assertEquals(health - 6.0F, player.getHealth(), 0.01F);
        assertFalse(player.hasEffect(ColorStyle.HARM.id));
    }

    @Test
    void aGlassBottleFillsWithWaterItIsAimedAtAndLeavesTheWater()
    {
        World2 world = new World2(null, false);
        world.setBlockState(new Vec3(0, 2, 0), Blocks.STONE.getDefaultState());
        world.setBlockState(new Vec3(0, 3, 0), Blocks.WATER.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(0.5D, 4.0D, 0.5D, 0.0F, 90.0F);
        // Two bottles: each fill uses one, and the water stays where it is.
        ItemStack bottles = new ItemStack(Items.GLASS_BOTTLE, 2);
        // With two bottles draw returns the same stack, one fewer, and the filled potion goes into
        // the inventory.
        assertSame(bottles, Items.GLASS_BOTTLE.draw(bottles, world, player));
        assertEquals(1, bottles.count);
        assertTrue(((AbstractHighlightWidget) player).inventory.hasItem(Items.POTION));
        assertSame(Blocks.WATER, world.getBlockState(new Vec3(0, 3, 0)).getBlock());
        // The last bottle is replaced outright: draw returns a POTION of damage 0.
        ItemStack last = Items.GLASS_BOTTLE.draw(bottles, world, player);
        assertSame(Items.POTION, last.getItem());
        assertEquals(0, last.getDamage());
        // aimed at stone, nothing fills
        world.setBlockState(new Vec3(0, 3, 0), Blocks.AIR.getDefaultState());
        ItemStack dry = new ItemStack(Items.GLASS_BOTTLE);
        assertSame(dry, Items.GLASS_BOTTLE.draw(dry, world, player));
        assertEquals(1, dry.count);
    }

    @Test
    void aFireworkRisesForItsFlightThenBurstsAndADispenserSetsOneOff()
    {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        EntryRegistry5 fireworks = EntryRegistry5.parse("fireworks");
        ItemStack rockets = new ItemStack(fireworks, 2);
        // FLIGHT_KEY 2 stored under FIREWORKS_KEY in the tag sets the flight.
        NbtCompound flight = new NbtCompound();
        flight.putByte(DriftingEntity.FLIGHT_KEY, (byte) 2);
        NbtCompound tag = new NbtCompound();
        tag.put(DriftingEntity.FIREWORKS_KEY, flight);
        rockets.setTag(tag);
        // Used on the top face of (0, 4, 0), the item launches a rocket and uses one.
        assertTrue(fireworks.canPlace(rockets, player, world, new Vec3(0, 4, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, rockets.count);
        DriftingEntity rocket = (DriftingEntity) world.entities.get(world.entities.size() - 1);
        assertTrue(rocket.lifetime >= 30 && rocket.lifetime <= 41, "flight 2: 30 ticks and up to 11 by chance");
        double y = rocket.posY;
        // After exactly lifetime ticks the rocket has risen over 5 blocks and is still there; one
        // more tick removes it.
        for (int i = 0; i < rocket.lifetime; ++i) {
            rocket.tick();
        }
        assertTrue(rocket.posY > y + 5.0D);
        assertFalse(rocket.removed);
        rocket.tick();
        assertTrue(rocket.removed);
        // the spawn packet data gives a client's copy the same lifetime and colour
        DriftingEntity copy = DriftingEntity.fromSpawnData(world, 0, 0, 0, rocket.getSpawnData());
        assertEquals(rocket.lifetime, copy.lifetime);
        assertEquals(DriftingEntity.PLAIN_COLOR, copy.color);

        Bootstrap3.init();
        Vec3 pos = new Vec3(0, 8, 0);
        Box block = Box.getBlockFromName("dispenser");
        // A dispenser facing up fires one rocket as the next entity added.
        world.setBlockState(pos, block.getStateFromMeta(Direction.UP.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        dispenser.set(0, new ItemStack(fireworks));
        int before = world.entities.size();
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertNull(dispenser.getStack(0));
        assertTrue(world.entities.get(before) instanceof DriftingEntity);
    }

    @Test
    void aLeadTiesACowToItsPlayerThenToAFenceKnotAndTheCowComesLooseWithTheLeadWhenTheKnotIsTakenDown()
    {
        // Cow at the origin cell, player two blocks along x, fence at (1, 1, 1).
        World2 world = EntityTest.floorWithWall();
        Vec3 fence = new Vec3(1, 1, 1);
        world.setBlockState(fence, Blocks.FENCE.getDefaultState());
        PassiveCreature2 cow = new PassiveCreature2(world);
        cow.setPosition(0.5D, 1.0D, 0.5D);
        world.spawnEntity(cow);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(2.5D, 1.0D, 0.5D);
        world.spawnEntity(player);
        AbstractHighlightWidget holder = player;
        holder.inventory.set(0, new ItemStack(Items.LEAD));
        // trySpawn from a player with a lead in hand ties the cow to them and uses the lead.
        assertTrue(cow.trySpawn(player));
        assertSame(player, cow.getLeashHolder());
        assertNull(holder.inventory.getStack(0));
        // no knot on a fence nobody leads to
        assertNull(RedstoneWire.find(world, fence));
        ItemStack lead = new ItemStack(Items.LEAD);
        // A lead used on the fence while the player leads the cow makes a knot there and moves the
        // leash onto it.
        assertTrue(Items.LEAD.canPlace(lead, holder, world, fence, Direction.UP, 0.5F, 0.5F, 0.5F));
        RedstoneWire knot = RedstoneWire.find(world, fence);
        assertNotNull(knot);
        assertSame(knot, cow.getLeashHolder());
        // an empty hand takes the knot down; the cow comes loose and the lead drops by it
        assertTrue(knot.trySpawn(player));
        world.tick();
        assertFalse(cow.isLoaded());
        boolean dropped = false;
        for (Object e : world.getEntities(ConfigApplier.class, cow.getBoundingBox().inflate(2.0D, 2.0D, 2.0D)))
            dropped |= ((ConfigApplier) e).getItem().getItem() == Items.LEAD;
        assertTrue(dropped);
    }

    @Test
    void aWritableBookTakesTheScreensPagesIsSignedIntoAWrittenBookAndIsCopiedTwoStepsOnly(@org.junit.jupiter.api.io.TempDir java.io.File dir)
    {
        ServerThread server = new ServerThread(dir, "A book world")
        {
            protected void loadAllWorlds() {}

            public boolean isReady()
            {
                return true;
            }
        };
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        // ServerPlayHandler over the anonymous server takes the custom payload packets below.
        player.connection = new ServerPlayHandler(server, new ClientPlayTest.Recording(), player);
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        inventory.set(0, new ItemStack(Items.WRITABLE_BOOK));
        // the client's copy of the book, with two pages written on the screen
        ItemStack edited = new ItemStack(Items.WRITABLE_BOOK);
        ListTag pages = new ListTag();
        pages.add(new StringTag("first"));
        pages.add(new StringTag("second"));
        edited.setTag(new NbtCompound());
        edited.getTag().put(StringListValidator.pagesKey(), pages);
        // BookEditScreen.payload carries the edited book on EDIT_CHANNEL; the server writes its
        // pages into the held book.
        player.connection.visit(new CustomPayloadPacket(StringListValidator.EDIT_CHANNEL, new BookEditScreen(player, edited).payload()));
        ListTag written = inventory.getStack(0).getTag().getList(StringListValidator.pagesKey(), 8);
        assertEquals(2, written.size());
        assertEquals("second", written.getString(1));
        // a page over 32767 characters fails the check; a written book sent to edit is refused
        char[] longPage = new char[32768];
        Arrays.fill(longPage, 'x');
        ItemStack tooLong = edited.copy();
        tooLong.getTag().getList(StringListValidator.pagesKey(), 8).add(new StringTag(new String(longPage)));
        assertFalse(StringListValidator.isValidStringList(tooLong.getTag()));
        ItemStack other = edited.copy();
        other.getTag().getList(StringListValidator.pagesKey(), 8).add(new StringTag("third"));
        // A written book sent for editing is refused, so the held book keeps its two pages.
        other.setItem(Items.WRITTEN_BOOK);
        player.connection.visit(new CustomPayloadPacket(StringListValidator.EDIT_CHANNEL, new BookEditScreen(player, other).payload()));
        assertEquals(2, inventory.getStack(0).getTag().getList(StringListValidator.pagesKey(), 8).size());
        // signing: the held book becomes a written book with the title, its pages and the player as author
        player.connection.visit(new CustomPayloadPacket(StringListValidator.SIGN_CHANNEL, new BookEditScreen(player, edited).signPayload("Tale")));
        // signPayload with the title Tale turns the held book into a written book.
        ItemStack signed = inventory.getStack(0);
        assertSame(Items.WRITTEN_BOOK, signed.getItem());
        assertTrue(KeyValidator.isValidKey(signed.getTag()));
        assertEquals("Tale", signed.getItem().getSummary(signed));
        assertEquals("p", signed.getTag().getString(StringListValidator.authorKey()));
        // the copy recipe: the written book and two writable books give two copies one step further; the original stays
        SlotArray grid = new SlotArray(this.owner, 3, 3);
        // A written book and two writable books give copies with KeyValidator count 1, and
        // findEntries hands the signed book back in cell 0.
        grid.set(0, signed);
        grid.set(4, new ItemStack(Items.WRITABLE_BOOK));
        grid.set(8, new ItemStack(Items.WRITABLE_BOOK));
        ItemStack copies = Registry2.getInstance().findEntry(grid, null);
        assertSame(Items.WRITTEN_BOOK, copies.getItem());
        assertEquals(2, copies.count);
        assertEquals(1, KeyValidator.getKeyCount(copies));
        assertEquals("Tale", copies.getItem().getSummary(copies));
        assertSame(signed, Registry2.getInstance().findEntries(grid, null)[0]);
        // a copy of a copy is copied no further
        grid.set(0, copies);
        grid.set(8, null);
        // A copy plus one writable book gives a count of 2; a book at count 2 forms no recipe at
        // all.
        ItemStack second = Registry2.getInstance().findEntry(grid, null);
        assertEquals(2, KeyValidator.getKeyCount(second));
        grid.set(0, second);
        assertNull(Registry2.getInstance().findEntry(grid, null));
    }

    @Test
    void aDoorItemSetsBothHalvesFromATopFaceOnlyAndHingesADoorBesideAnotherTheOtherWay()
    {
        World2 world = EntityTest.floorWithWall();
        ClientPlayer player = new ClientPlayer(world, "p");
        EntryRegistry5 item = EntryRegistry5.getByKey(Blocks.WOODEN_DOOR);
        ItemStack doors = new ItemStack(item, 2);
        Vec3 first = new Vec3(0, 1, 0);
        // A click on a side face is refused; only a top face places the door.
        assertFalse(item.canPlace(doors, player, world, first.down(), Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertTrue(item.canPlace(doors, player, world, first.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, doors.count);
        KeyedStore lower = world.getBlockState(first);
        assertSame(Blocks.WOODEN_DOOR, lower.getBlock());
        // Both halves are set: BOTTOM in the used cell and TOP above it.
        assertEquals(BlockHalf.BOTTOM, lower.getValue(PaneBlock4.ITEM));
        assertEquals(BlockHalf.TOP, world.getBlockState(first.up()).getValue(PaneBlock4.ITEM));
        assertEquals(Material2.DEFAULT, Blocks.WOODEN_DOOR.getActualState(lower, world, first).getValue(PaneBlock4.MATERIAL));
        // a second door with the first on its right hinges the other way
        Direction facing = Direction.fromYaw(player.yaw);
        // Direction.fromYaw gives the way the player faces; the second door's cell is one step
        // towards the opposite of its clockwise turn.
        Vec3 second = first.offset(facing.getClockWise().getOpposite());
        assertTrue(item.canPlace(doors, player, world, second.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(Material2.FLIPPED, Blocks.WOODEN_DOOR.getActualState(world.getBlockState(second), world, second).getValue(PaneBlock4.MATERIAL));
        assertEquals(0, doors.count);
    }
    @Test
    void eyesFillingATwelveFrameRingLightTheEndPortalWhichSendsAPlayerToTheEnd(@org.junit.jupiter.api.io.TempDir java.io.File dir)
    {
        ServerThread server = new ServerThread(dir, "A portal world")
        {
            protected void loadAllWorlds() {}

            public boolean isReady()
            {
                return true;
            }
        };
        World2 world = new World2(null, false);
        World2 end = new World2(null, false);
        // The server's world list holds end at index 2; the player is later expected in end with
        // dimension 1.
        server.worlds = new World2[] {world, new World2(null, false), end};
        // a ring of 12 frames around (0..2, 10, 0..2), each facing in; 10 hold an eye already
        Direction[] facings = {Direction.SOUTH, Direction.NORTH, Direction.EAST, Direction.WEST};
        for (int side = 0; side < 4; ++side)
        {
            for (int n = 0; n < 3; ++n)
            {
                // Side 0 is z -1, side 1 z 3, side 2 x -1 and side 3 x 3, with n running along the
                // side.
                Vec3 pos = side == 0 ? new Vec3(n, 10, -1) : side == 1 ? new Vec3(n, 10, 3) : side == 2 ? new Vec3(-1, 10, n) : new Vec3(3, 10, n);
                // Only side 0's cells at n 1 and 2 start without an eye.
                boolean filled = !(side == 0 && n > 0);
                world.setBlockState(pos, Blocks.PORTAL_FRAME.getDefaultState().withProperty(HalfHeightBlock.VALID_FACINGS, facings[side]).withProperty(HalfHeightBlock.IS_CONNECTED, filled));
            }
        }
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(1.5D, 11.0D, -3.5D);
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(server, client, player);
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        // Two of the item with numeric id 612 in slot 0, one for each empty frame.
        inventory.set(0, new ItemStack(EntryRegistry5.getById(612), 2));

        // the 11th eye: no portal yet; the 12th lights the 3x3 inside
        player.connection.visit(new TintedSlot(new Vec3(1, 10, -1), Direction.UP.getIndex(), inventory.getStack(0), 0.5F, 1.0F, 0.5F));
        assertTrue((Boolean) world.getBlockState(new Vec3(1, 10, -1)).getValue(HalfHeightBlock.IS_CONNECTED));
        assertNotSame(Blocks.END_PORTAL, world.getBlockState(new Vec3(1, 10, 1)).getBlock());
        player.connection.visit(new TintedSlot(new Vec3(2, 10, -1), Direction.UP.getIndex(), inventory.getStack(0), 0.5F, 1.0F, 0.5F));
        // Both items are used; the slot may end as null or at count 0.
        assertTrue(inventory.getStack(0) == null || inventory.getStack(0).count == 0);
        for (int x = 0; x <= 2; ++x)
        {
            for (int z = 0; z <= 2; ++z)
            {
                assertSame(Blocks.END_PORTAL, world.getBlockState(new Vec3(x, 10, z)).getBlock());
                assertTrue(world.getTileEntity(new Vec3(x, 10, z)) instanceof StructureType);
            }
        }

        // stepping into it takes the player to the end, and its client joins dimension 1
        world.spawnEntity(player);
        // The player is spawned only now, so the position packet at the portal's centre carries it
        // into end.
        player.connection.visit(new PositionData(1.5D, 10.0D, 1.5D, false));
        assertSame(end, player.world);
        assertEquals(1, player.dimension);
        assertFalse(world.players.contains(player));
        // A DataEntry whose getSlot is 1 tells the client the dimension it joins.
        assertTrue(client.sent.stream().anyMatch(p -> p instanceof DataEntry && ((DataEntry) p).getSlot() == 1));
    }

    @Test
    void usedEmptyMapGivesFilledMapThatDrawsTheBlocksAroundItsHolderAfterATick()
    {
        World2 world = new World2(null, false);
        world.setBlockState(new Vec3(1, 60, 0), Blocks.STONE.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // The player stands at x 0.5 beside the stone at (1, 60, 0).
        player.setPosition(0.5D, 61.0D, 0.5D);
        SlotTable slots = ((AbstractHighlightWidget) player).inventory;
        // Using an empty map gives a filled map, Items.ITEM, and one player tick with it held
        // draws the area.
        ItemStack map = Items.EMPTY_MAP.draw(new ItemStack(Items.EMPTY_MAP, 1), world, player);
        assertSame(Items.ITEM, map.getItem());
        slots.set(slots.currentSlot, map);
        player.tick();
        // colors is 128 by 128, indexed x + z * 128; & 255 reads each byte unsigned and >> 2 drops
        // its two low bits, leaving the palette index.
        byte[] colors = Items.ITEM.getTileFromContext(map, world).colors;
        // scale 0 centred on the holder at x 0: block x 1, z 0 is pixel 65, 64; x 2 (air) is 66, 64
        assertEquals(Blocks.STONE.getMaterial().getColor().index, (colors[65 + 64 * 128] & 255) >> 2);
        // The stone's colour index must not be 0, or the check above could pass on an empty pixel.
        assertNotEquals(0, Blocks.STONE.getMaterial().getColor().index);
        assertEquals(PaletteColor.NONE.index, (colors[66 + 64 * 128] & 255) >> 2);
    }
}
