/*
 * For each dye color, registers a shaped banner recipe made from wool of that color and a stick,
 * then adds three finders to the given registry.
 */
package unnamed;

public class RecipeRegistry {

    private static final String classCode = "CL_00002160";

    void addRecipes(Registry2 recipeRegistry){
        for(DyeColor color : DyeColor.values()){
            // The banner takes its damage from getDyeDamage and the wool from getMetadata of the
            // same color. In the three decoded grid rows, '#' stands for that wool and '|' for a
            // stick.
            recipeRegistry.buildGrid(new ItemStack(Items.banner, 1, color.getDyeDamage()), StringDecoder.decode("NmVjMWVkZmM0OTczNWRmNTc2YWY4ZmY0NTAzZjg5MmVkMTc1MmQzYmUxNTU3SOSC"), StringDecoder.decode("NmVjMWVkZmM0OTczNWRmNTc2YWY4ZmY0NTAzZjg5MmVkMTc1MmQzYmUxNTU3SOSC"), StringDecoder.decode("ZjBkOTkxOTM0YzBhOGM2NmYwODkyMmQwNWVjYWY4NTA5YWMyYmVmSOSC"), '#', new ItemStack(Blocks.wool, 1, color.getMetadata()), '|', Items.stick);
        }
        recipeRegistry.addFinder(new PairFinder(null));
        recipeRegistry.addFinder(new WinChecker(null));
        recipeRegistry.addFinder(new PathFinder2());
    }
}
