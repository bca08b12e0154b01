package unnamed;

public class CacheLevels {

    public String countEntries() {
        int total = 0;
        for (int level = 0; level < 4; level++) {
            for (int table = 0; table < 2; table++) {
                total = total + keyTable[level][table].size();
            }
        }
        return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + total;
    }

    /**
     * Moves a JitteredBoxModel from one cache level to another.
     */
    public void promote(JitteredBoxModel jitteredBoxModel) {
        // Moves from table 1 to table 0 in every level, not between levels.
        moveBetweenLevels(jitteredBoxModel, 1, 0);
    }

    public void demote(JitteredBoxModel jitteredBoxModel) {
        moveBetweenLevels(jitteredBoxModel, 0, 1);
    }

    /**
     * Within each of the four levels holding the model, shifts it from table from to table to;
     * levels without it stay unchanged.
     */
    private void moveBetweenLevels(JitteredBoxModel jitteredBoxModel, int from, int to) {
        for (int level = 0; level < 4; level++) {
            if (keyTable[level][from].contains(jitteredBoxModel)) {
                keyTable[level][from].remove(jitteredBoxModel);
                keyTable[level][to].add(jitteredBoxModel);
            }
        }
    }
}
