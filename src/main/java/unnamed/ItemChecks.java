package unnamed;

/** Checks on a potion's damage value (PotionItem): whether it is a splash potion, thrown instead of drunk. */
public final class ItemChecks {
    private ItemChecks() {
    }

    public static boolean check(int data) {
        return (data & PotionItem.SPLASH) != 0;
    }
}
