package unnamed;

public class PatternRenderer {
    /**
     * Row j holds the three grid rows used as the shape for tool kind j, so this table needs
     * exactly one row per tool-kind row of pattern (four here). Each string is passed through
     * StringDecoder before use.
     */
    private String[][] encodedRows = new String[][] {
            { StringDecoder.decode("NTI2ZTc0OWYwNjZkNDAyOGMxZGU1MDQwMDRlOGYyMTUzZTdjMzNmSOSC"), StringDecoder.decode("NTM5NzlmOWNiOWY2YzdjMGIwOTJmYWNkODU3MTJjOTk3SOSC"), StringDecoder.decode("NTM5NzlmOWNiOWY2YzdjMGIwOTJmYWNkODU3MTJjOTk3SOSC") },
            { StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"), StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC"), StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC") },
            { StringDecoder.decode("MDViNGUxN2UxMTMwYWM1N2NiMWE0ZTNjMmFkM2ZkNWI1SOSC"), StringDecoder.decode("YzYzYjFjY2ZmOWRjODM2MWM3YzUxYjIyOGJkMDYwOGQyNzgwSOSC"), StringDecoder.decode("NDBkMmI5MWViMjdiNWQxYTRiMTYzODcwOTEyNWNlMGEzZjViNzljSOSC") },
            { StringDecoder.decode("MDViNGUxN2UxMTMwYWM1N2NiMWE0ZTNjMmFkM2ZkNWI1SOSC"), StringDecoder.decode("NDBkMmI5MWViMjdiNWQxYTRiMTYzODcwOTEyNWNlMGEzZjViNzljSOSC"), StringDecoder.decode("NDBkMmI5MWViMjdiNWQxYTRiMTYzODcwOTEyNWNlMGEzZjViNzljSOSC") }
    };

    // First row: the materials; each further row: one tool kind, one entry per material
    private Object[][] pattern = new Object[][] {
            { Blocks.firstMaterial,
                    Blocks.secondMaterial,
                    Items.thirdMaterial,
                    Items.fourthMaterial,
                    Items.fifthMaterial },
            { Items.firstKindFirstMaterialTool,
                    Items.firstKindSecondMaterialTool,
                    Items.firstKindThirdMaterialTool,
                    Items.firstKindFourthMaterialTool,
                    Items.firstKindFifthMaterialTool },
            { Items.secondKindFirstMaterialTool,
                    Items.secondKindSecondMaterialTool,
                    Items.secondKindThirdMaterialTool,
                    Items.secondKindFourthMaterialTool,
                    Items.secondKindFifthMaterialTool },
            { Items.thirdKindFirstMaterialTool,
                    Items.thirdKindSecondMaterialTool,
                    Items.thirdKindThirdMaterialTool,
                    Items.thirdKindFourthMaterialTool,
                    Items.thirdKindFifthMaterialTool },
            { Items.fourthKindFirstMaterialTool,
                    Items.fourthKindSecondMaterialTool,
                    Items.fourthKindThirdMaterialTool,
                    Items.fourthKindFourthMaterialTool,
                    Items.fourthKindFifthMaterialTool }
    };

    private final static String ID = "CL_00000096";

    /**
     * Registers one grid recipe per material and tool kind, 5 × 4 = 20 in total, and then one
     * extra recipe, 21 calls in all.
     */
    public void addRecipes(Registry2 registry) {
        // The outer loop runs over the materials in the first pattern row. The column index i then
        // picks the matching tool from every later row.
        for (int i = 0; i < pattern[0].length; i++) {
            Object center = pattern[0][i];

            // pattern.length - 1 skips the materials row. j therefore indexes both encodedRows[j]
            // and pattern[j + 1].
            for (int j = 0; j < pattern.length - 1; j++) {

                // The cast holds because every row after the first contains only Items entries.
                Item value = (Item) pattern[j + 1][i];
                // '#' maps to the shared tool part and 'X' to the current material. For example, i
                // = 2 and j = 0 yield firstKindThirdMaterialTool, built on shape encodedRows[0]
                // with X bound to thirdMaterial.
                registry.buildGrid(new ItemStack(value), encodedRows[j], '#', Items.commonToolPart, 'X', center);
            }
        }

        // This two-row recipe binds only '#', and binds it to thirdMaterial rather than the tool
        // part.
        registry.buildGrid(new ItemStack(Items.extraRecipeResult), StringDecoder.decode("NDBkMmI5MWViMjdiNWQxYTRiMTYzODcwOTEyNWNlMGEzZjViNzljSOSC"), StringDecoder.decode("ZTRjYjEwYzliNWEzMWI5Mzc0NDQ3ZWFjZDQzN2EzMDk0Y2ZlY2RhZDA4ZDY4SOSC"), '#', Items.thirdMaterial);
    }
}
