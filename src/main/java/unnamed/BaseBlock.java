package unnamed;

/** Block ids under the name the id list command uses (= Box.getId). */
public final class BaseBlock {
    private BaseBlock() {
    }

    public static int getId(Box block) {
        return Box.getId(block);
    }
}
