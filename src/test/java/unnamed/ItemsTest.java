package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ItemsTest
{
    private final EntryRegistry5 plank = new EntryRegistry5();
    private final EntryRegistry5 stick = new EntryRegistry5();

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
        ItemStack stack = new ItemStack(this.plank, 10, 2);
        ItemStack part = stack.split(4);
        assertEquals(4, part.count);
        assertEquals(6, stack.count);
        assertEquals(2, part.getDamage());
        assertTrue(ItemStack.matches(stack, part));
        assertFalse(ItemStack.matches(stack, new ItemStack(this.plank, 6, 3)));
        assertEquals(64, stack.getMaxStackSize());
        assertTrue(stack.isStackable());
        this.stick.setLevel(1);
        assertFalse(new ItemStack(this.stick).isStackable());
    }

    @Test
    void damagedToolsDoNotStack()
    {
        EntryRegistry5 tool = new EntryRegistry5().setSize(59);
        ItemStack stack = new ItemStack(tool, 1, 3);
        assertTrue(stack.isDamaged());
        assertEquals(59, stack.getMaxDamage());
        assertFalse(stack.isStackable());
    }

    @Test
    void stackSavedToNbtReadsBack()
    {
        EntryRegistry5.resolver.storeAt(4000, new ResourceKey("items_test"), this.plank);
        ItemStack stack = new ItemStack(this.plank, 12, 5);
        NbtCompound tag = new NbtCompound();
        tag.putInt("n", 7);
        stack.setTag(tag);
        ItemStack loaded = ItemStack.load(stack.save(new NbtCompound()));
        assertSame(this.plank, loaded.getItem());
        assertEquals(12, loaded.count);
        assertEquals(5, loaded.getDamage());
        assertEquals(7, loaded.getTag().getInt("n"));
        assertNotSame(stack.getTag(), stack.copy().getTag());
    }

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
        SlotArray grid = grid(null, null, null, null, null, this.plank, null, null, this.plank);
        assertTrue(recipe.matches(grid, null));
        assertEquals(4, recipe.getCraftingResult(grid).count);
        assertFalse(recipe.matches(grid(this.plank, this.stick), null));
        assertFalse(recipe.matches(grid(this.plank, null, null, this.plank, null, null, this.plank), null));
    }

    @Test
    void shapelessRecipeNeedsEachIngredientOnce()
    {
        GridMatcher recipe = new GridMatcher(new ItemStack(this.stick), Arrays.asList(new ItemStack(this.plank), new ItemStack(this.stick)));
        assertTrue(recipe.matches(grid(null, null, this.stick, null, null, null, this.plank), null));
        assertFalse(recipe.matches(grid(this.plank, this.plank), null));
        assertFalse(recipe.matches(grid(this.plank), null));
    }

    @Test
    void shiftClickMovesGridStackIntoPlayerSlotsToppingUpFirst()
    {
        BaseOption player = new BaseOption("player", false, 36);
        SlotArray grid = new SlotArray(this.owner, 3, 3);
        WorkbenchContainer container = new WorkbenchContainer(player, grid);
        player.set(8, new ItemStack(this.plank, 60));
        grid.set(0, new ItemStack(this.plank, 10));
        ItemStack moved = container.transferStackInSlot(null, 0);
        assertEquals(10, moved.count);
        assertNull(grid.getStack(0));
        assertEquals(64, player.getStack(8).count);
        assertEquals(6, player.getStack(7).count);
        // a player stack goes back into the first grid slot
        assertNotNull(container.transferStackInSlot(null, 43));
        assertEquals(6, grid.getStack(0).count);
    }

    @Test
    void fallProtectionCountsOnlyForFallsAndSameKindsDoNotCombine()
    {
        ItemStack boots = new ItemStack(this.plank);
        EnchantUtil.applyEnchantmentMap(Collections.singletonMap(Enchantment.ENCHANT_2.id, 4), boots);
        assertEquals(4, EnchantUtil.getEnchantmentLevelById(Enchantment.ENCHANT_2.id, boots));
        ItemStack[] armor = {null, boots};
        assertEquals(0, EnchantUtil.calcEnchantability(armor, StyleModifier.GENERIC));
        // level 4 gives floor(2.5 * 22 / 3) = 18; the roll lies in [9, 18]
        int fall = EnchantUtil.calcEnchantability(armor, StyleModifier.FALL);
        assertTrue(fall >= 9 && fall <= 18, "fall " + fall);
        assertFalse(Enchantment.ENCHANT_0.isCompatibleWith(Enchantment.ENCHANT_1));
        assertTrue(Enchantment.ENCHANT_0.isCompatibleWith(Enchantment.ENCHANT_2));
    }

    @Test
    void pickedStackMergesIntoHeldStackThenFirstEmptySlot()
    {
        AbstractHighlightWidget player = new ClientPlayer(new World2(null, false), "p");
        player.inventory.set(5, new ItemStack(this.plank, 60));
        player.inventory.set(0, new ItemStack(this.stick, 1));
        assertTrue(player.inventory.canInsert(new ItemStack(this.plank, 10)));
        assertEquals(64, player.inventory.getStack(5).count);
        assertEquals(6, player.inventory.getStack(1).count);
        assertSame(this.stick, player.getMainHandItem().getItem());
    }

    @Test
    void potionEffectTicksDownAndEnds()
    {
        new ColorStyle(31, new ResourceKey("items_test_effect"), true, 0);
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        player.addEffect(new StackCount(31, 2, 0));
        player.tick();
        assertEquals(1, player.activeEffects.get(31).getRemaining());
        player.tick();
        assertTrue(player.activeEffects.isEmpty());
    }
}
