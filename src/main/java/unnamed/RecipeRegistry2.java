package unnamed;

/**
 * Registers crafting recipes into a Registry2 that the caller passes in; apart from one static
 * constant, the class keeps no state.
 */
public class RecipeRegistry2 {
    private static final String registryKey = "CL_00000084";

    /**
     * Each call adds one recipe. Shapeless calls take the output stack, then its ingredients. Grid
     * calls take the output, then one to three decoded row strings, then key characters, each
     * followed by the ingredient it stands for.
     */
    public void addShapedRecipes(Registry2 c) {
        c.addShapeless(new ItemStack(GameBlocks.combinedBlock), GameItems.commonItem, GameItems.alternateItem, GameBlocks.baseBlock);
        // The output count is 8. The X key is bound to a one-item stack carrying the default
        // variant's metadata rather than to the bare block.
        c.buildGrid(new ItemStack(GameBlocks.tiledBlock, 8), StringDecoder.decode("NWNjYTY4MGQ0MTNjYzEyMjJlMTM0ZDY2Mzc2MDIzZmE3OTc3ZjhiZmVhSOSC"), Character.valueOf('X'), new ItemStack(GameBlocks.variantBlock, 1, BlockVariant.DEFAULT_VARIANT.getMetadata()), Character.valueOf('#'), GameBlocks.borderBlock);
        // This line and the next build the same output from identical first and last rows. Only
        // the middle row string differs, and this one maps M to commonItem where the next maps D
        // to alternateItem.
        c.buildGrid(new ItemStack(GameBlocks.assembledBlock), StringDecoder.decode("ZWE1ZjBmYjZmNWRiZTE0ODU3NGQ3ZWIyOGNhZTdjZGJmOGFlMjBhZmRmMmI1SOSC"), StringDecoder.decode("NGVhZjRjMDFmOWFkMTQzZmQ0YjI2YmU5MjZiOGJhOWI4N2U1SOSC"), StringDecoder.decode("ZWY4ZGI1ZjkxOWY5ZWM1MjA2NmRkYmNlZWYyODhjODNhZjM1YzhhSOSC"), Character.valueOf('R'), new ItemStack(GameBlocks.coreBlock), Character.valueOf('C'), GameBlocks.casingBlock, Character.valueOf('P'), GameBlocks.panelBlock, Character.valueOf('M'), GameItems.commonItem, Character.valueOf('B'), GameBlocks.baseBlock);
        c.buildGrid(new ItemStack(GameBlocks.assembledBlock), StringDecoder.decode("ZWE1ZjBmYjZmNWRiZTE0ODU3NGQ3ZWIyOGNhZTdjZGJmOGFlMjBhZmRmMmI1SOSC"), StringDecoder.decode("OWNlZTg1NjU0ZjdhZDQ0NjQ1YmRlYzQyYTk2MDZkMTZjNmRhSOSC"), StringDecoder.decode("ZWY4ZGI1ZjkxOWY5ZWM1MjA2NmRkYmNlZWYyODhjODNhZjM1YzhhSOSC"), Character.valueOf('R'), new ItemStack(GameBlocks.coreBlock), Character.valueOf('C'), GameBlocks.casingBlock, Character.valueOf('P'), GameBlocks.panelBlock, Character.valueOf('D'), GameItems.alternateItem, Character.valueOf('B'), GameBlocks.baseBlock);
        c.buildGrid(new ItemStack(GameItems.gridItem), StringDecoder.decode("YmEwMWYzYmJmOTk1MDdkNWMyZjMzYTgyNTYzN2EwNzFiMmUzNjVkMzVkSOSC"), StringDecoder.decode("YmEwMWYzYmJmOTk1MDdkNWMyZjMzYTgyNTYzN2EwNzFiMmUzNjVkMzVkSOSC"), StringDecoder.decode("YmEwMWYzYmJmOTk1MDdkNWMyZjMzYTgyNTYzN2EwNzFiMmUzNjVkMzVkSOSC"), Character.valueOf('M'), GameBlocks.rawMaterialBlock);
        // This line and the next reuse one pattern string with key M. Only the ingredient and the
        // output count change: 1 here, 4 below.
        c.buildGrid(new ItemStack(GameBlocks.singleRowBlock), StringDecoder.decode("NTUzZjZkMmNkZjUxZjk4ODIxYmFhOTJhZmRlYzYyNjI0MjNhMWE5SOSC"), Character.valueOf('M'), GameBlocks.rawMaterialBlock);
        c.buildGrid(new ItemStack(GameBlocks.splitBlock, 4), StringDecoder.decode("NTUzZjZkMmNkZjUxZjk4ODIxYmFhOTJhZmRlYzYyNjI0MjNhMWE5SOSC"), Character.valueOf('M'), GameItems.materialItem);
        c.addShapeless(new ItemStack(GameBlocks.blendedBlock), GameItems.materialItem, GameBlocks.mixingBlock, GameBlocks.additiveBlock);
        c.addShapeless(new ItemStack(GameBlocks.infusedBlock), GameBlocks.infusionBlock, GameItems.commonItem, GameBlocks.mixingBlock);
        // This recipe yields two paired blocks, and the next recipe takes pairedBlock as an input.
        c.addShapeless(new ItemStack(GameBlocks.pairedBlock, 2), GameBlocks.sourceBlock);
        c.addShapeless(new ItemStack(GameBlocks.upgradedBlock), GameBlocks.pairedBlock, GameBlocks.upgradeBlock);
    }
}
