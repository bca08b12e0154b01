/*
 * Models a node with six neighbour slots, joined in pairs by link. updateLinks copies which slots
 * are occupied into filled, and matches searches through those filled neighbours for any cell
 * whose score is set.
 */
package unnamed;

class Cell {

    int index;
    Cell[] links = new Cell[6];
    boolean[] filled = new boolean[6];
    boolean ready;
    boolean score;
    int weight;
    private static final String CLASS_ID = "CL_00001972";

    public Cell(int index) {
        this.index = index;
    }

    /**
     * filled reflects links only as of this call, so matches and countFilled read stale flags
     * until it runs again.
     */
    public void updateLinks() {
        for (int i = 0; i < 6; i++) {
            filled[i] = links[i] != null;
        }
    }

    // Connects both cells to each other: c1 on the given side, this cell on the opposite side of c1.
    public void link(Direction c, Cell c1) {
        links[c.getIndex()] = c1;
        c1.links[c.getOpposite().getIndex()] = this;
    }

    public boolean matches(int weight) {
        if (score) {
            return true;
        }
        // Stamping the weight marks this cell visited, so neighbours already holding it are
        // skipped; each search needs a weight unused by earlier ones.
        this.weight = weight;

        for (int i = 0; i < 6; i++) {
            if (links[i] != null && filled[i] && links[i].weight != weight && links[i].matches(weight)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFull() {
        return index >= 75;
    }

    public int countFilled() {
        int i = 0;
        for (int i1 = 0; i1 < 6; i1++) {
            if (filled[i1])
                i++;
        }
        return i;
    }

}
