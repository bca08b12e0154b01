package unnamed;

/** The page-list check under the name the written book (KeyValidator) uses (= StringListValidator.isValidStringList). */
public final class TagValidator {
    private TagValidator() {
    }

    public static boolean isValidTag(NbtCompound tag) {
        return StringListValidator.isValidStringList(tag);
    }
}
