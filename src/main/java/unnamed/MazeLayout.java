/*
 * Builds, for each of four materials, one result per pattern row, all through a single
 * grid-building call on the passed registry. The pattern rows live in lookupTable and the results
 * in entries, whose column index picks the material. linkTiles walks every material column and
 * pairs pattern row k with result row k+1, so the two tables must stay aligned row for row.
 */
package unnamed;

public class MazeLayout {
    /**
     * Four pattern rows of two, three, three and two strings, decoded each time a MazeLayout is
     * constructed; row k is the pattern for result row k+1 of entries.
     */
    private String[][] lookupTable = {
            {
                    StringDecoder.decode("NTI2ZTc0OWYwNjZkNDAyOGMxZGU1MDQwMDRlOGYyMTUzZTdjMzNmSOSC"),
                    StringDecoder.decode("NjM2YzBjZGMxM2JlY2FmODdlNjExZTViNDdmOTZkOTk2SOSC"),
            },
            {
                    StringDecoder.decode("NjM2YzBjZGMxM2JlY2FmODdlNjExZTViNDdmOTZkOTk2SOSC"),
                    StringDecoder.decode("NTI2ZTc0OWYwNjZkNDAyOGMxZGU1MDQwMDRlOGYyMTUzZTdjMzNmSOSC"),
                    StringDecoder.decode("NTI2ZTc0OWYwNjZkNDAyOGMxZGU1MDQwMDRlOGYyMTUzZTdjMzNmSOSC"),
            },
            {
                    StringDecoder.decode("NTI2ZTc0OWYwNjZkNDAyOGMxZGU1MDQwMDRlOGYyMTUzZTdjMzNmSOSC"),
                    StringDecoder.decode("NjM2YzBjZGMxM2JlY2FmODdlNjExZTViNDdmOTZkOTk2SOSC"),
                    StringDecoder.decode("NjM2YzBjZGMxM2JlY2FmODdlNjExZTViNDdmOTZkOTk2SOSC"),
            },
            {
                    StringDecoder.decode("NjM2YzBjZGMxM2JlY2FmODdlNjExZTViNDdmOTZkOTk2SOSC"),
                    StringDecoder.decode("NjM2YzBjZGMxM2JlY2FmODdlNjExZTViNDdmOTZkOTk2SOSC"),
            }
    };

    // Row 0 holds the materials; each later row holds the result built from the matching pattern row.
    private EntryRegistry5[][] entries = {
            {
                    RegisteredEntries.firstMaterial,
                    RegisteredEntries.secondMaterial,
                    RegisteredEntries.thirdMaterial,
                    RegisteredEntries.fourthMaterial,
            },
            {
                    RegisteredEntries.firstMaterialFirstPiece,
                    RegisteredEntries.secondMaterialFirstPiece,
                    RegisteredEntries.thirdMaterialFirstPiece,
                    RegisteredEntries.fourthMaterialFirstPiece,
            },
            {
                    RegisteredEntries.firstMaterialSecondPiece,
                    RegisteredEntries.secondMaterialSecondPiece,
                    RegisteredEntries.thirdMaterialSecondPiece,
                    RegisteredEntries.fourthMaterialSecondPiece,
            },
            {
                    RegisteredEntries.firstMaterialThirdPiece,
                    RegisteredEntries.secondMaterialThirdPiece,
                    RegisteredEntries.thirdMaterialThirdPiece,
                    RegisteredEntries.fourthMaterialThirdPiece,
            },
            {
                    RegisteredEntries.firstMaterialFourthPiece,
                    RegisteredEntries.secondMaterialFourthPiece,
                    RegisteredEntries.thirdMaterialFourthPiece,
                    RegisteredEntries.fourthMaterialFourthPiece,
            },
    };

    private static final String classId = "CL_00000080";

    /**
     * Makes 4 × 4 = 16 buildGrid calls on c, one for each material and pattern pair, and returns
     * nothing.
     */
    public void linkTiles(Registry2 c) {
        for (int i = 0; i < entries[0].length; ++i) {
            EntryRegistry5 c1 = entries[0][i];

            // Runs entries.length - 1 times, here 4; lookupTable needs at least that many rows, or
            // lookupTable[i1] throws ArrayIndexOutOfBoundsException.
            for (int i1 = 0; i1 < entries.length - 1; ++i1) {
                EntryRegistry5 c2 = entries[i1 + 1][i];
                // Each call wraps the result in a fresh ItemStack and passes 'X' with the
                // material, e.g. i = 2, i1 = 0 builds thirdMaterialFirstPiece from lookupTable[0]
                // and thirdMaterial.
                c.buildGrid(new ItemStack(c2), lookupTable[i1], Character.valueOf('X'), c1);
            }
        }
    }
}
