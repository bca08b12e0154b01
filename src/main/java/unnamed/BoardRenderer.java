/*
 * Registers a fixed set of entries with a Registry2 through repeated buildGrid calls. The grid
 * pairs each material column with the products below it. drawBoard walks the grid column by
 * column, combining each product with a pattern row from encodedNames and the shared ingredient.
 * It then adds two standalone entries with their own patterns and counts.
 */
package unnamed;

public class BoardRenderer {

    /**
     * One row of three pattern strings; drawBoard indexes it by product row, so each product row
     * added to grid needs a matching row here.
     */
    private String[][] encodedNames = {{StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"),
            StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"),
            StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC")}};
    // Row 0 holds the materials, the following rows the products made from the material in the same column.
    private Object[][] grid = {{BaseEntryTable.firstTierMaterial,
            BaseEntryTable.secondTierMaterial,
            EntryTable.thirdTierMaterial,
            EntryTable.fourthTierMaterial,
            EntryTable.fifthTierMaterial},
            {EntryTable.firstTierProduct,
                    EntryTable.secondTierProduct,
                    EntryTable.thirdTierProduct,
                    EntryTable.fourthTierProduct,
                    EntryTable.fifthTierProduct}};
    private final static String classId = "CL_00000097";

    /**
     * Adds the grid entries to the given registry.
     *
     * @param c the {@code unnamed.Registry2} instance.
     */
    public void drawBoard(Registry2 c) {
        // With five columns and one product row, this makes five calls, each keying the column's
        // material as 'X'.
        for (int col = 0; col < grid[0].length; col++) {
            Object draw = grid[0][col];
            for (int row = 0; row < grid.length - 1; row++) {
                // Entries below row 0 must be EntryRegistry5, or the cast throws
                // ClassCastException.
                EntryRegistry5 product = (EntryRegistry5) grid[row + 1][col];
                c.buildGrid(new ItemStack(product), encodedNames[row], '#', EntryTable.sharedIngredient, 'X', draw);
            }
        }
        c.buildGrid(new ItemStack(EntryTable.singleProduct, 1),
                StringDecoder.decode("MjljZWJhMWZlNzcxMjMyZTJiY2IwODgzYzVjYmUzOTdmY2VkZTBjSOSC"), StringDecoder.decode("ZDRjZTgwMTEyYjY5ZTEzODc4YzUzOTg5NjM4MTk1NGZhMTdmNzhlSOSC"),
                StringDecoder.decode("MjljZWJhMWZlNzcxMjMyZTJiY2IwODgzYzVjYmUzOTdmY2VkZTBjSOSC"), 'X', EntryTable.singleIngredientX, '#', EntryTable.sharedIngredient);
        // Yields a stack of 4 and binds three keys: 'Y', 'X' and '#'.
        c.buildGrid(new ItemStack(EntryTable.batchProduct, 4),
                StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"), StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC"), StringDecoder.decode("OGIzNThiYWU0NmM4ZDk0NDcwM2NmNzY3YTNlZmJjMjEyNzY5ZGYzZTNhZDQ1SOSC"), 'Y', EntryTable.batchIngredientY, 'X', EntryTable.batchIngredientX, '#', EntryTable.sharedIngredient);
    }
}
