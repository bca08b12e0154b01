package unnamed;

public class StringListValidator extends EntryRegistry5 {
	private static final String classId = "CL_00000076";

	public StringListValidator() {
		setLevel(1);
	}

	@Override
	public ItemStack draw(ItemStack stack,
			World2 world, AbstractHighlightWidget widget) {
		widget.onMaterialChanged(
				stack);
		widget.setTarget(TargetTable.targets[EntryRegistry5.getId(
				this)]);
		return stack;

	}

	/**
	 * Checks that the tag holds a string list whose entries are all non-null
	 * and at most 32767 characters long.
	 */
	public static boolean isValidStringList(
			NbtCompound tag) {
		if (tag == null) {

			return false;

		}

		// Fails unless the key is present with type id 9.
		if (!tag.hasKeyOfType(StringDecoder.decode("YTQ3NGJkNTU0MzJiNWQyNTYyODRkZTg4OWY2MGZiMzdlOTljOTJkSOSC"), 9)) {

			return false;

		}

		else {

			ListTag list = tag.getList(StringDecoder.decode("YTQ3NGJkNTU0MzJiNWQyNTYyODRkZTg4OWY2MGZiMzdlOTljOTJkSOSC"), 8);

			for (int i = 0; i < list.size(); i++) {

				String s = list.getString(
						i);

				// Any null entry or any entry over 32767 (2^15 - 1) characters rejects the list.
				// An empty list passes.
				if (s == null) {

					return false;

				}

				else if (s.length() > 32767) {

					return false;

				}

			}

			return true;

		}

	}

	/** The channel the book screen (BookEditScreen) sends the edited book on; name chosen for this build. */
	public static final String EDIT_CHANNEL = "BookEdit";

	/** The channel the book screen sends a signed book on (title and pages); name chosen for this build. */
	public static final String SIGN_CHANNEL = "BookSign";

	/** The keys of a written book's title and author (KeyValidator reads them). */
	public static String titleKey() {
		return StringDecoder.decode("ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC");
	}

	public static String authorKey() {
		return StringDecoder.decode("ODk3OTYxYzUyNTljYmVlNTEyMzllM2E0ODZiOTM3ZWVkNmNhSOSC");
	}

	/**
	 * The server signs the held writable book with what the screen sent (a written book with a
	 * title and valid pages): the held book takes the title, the pages, the player as author, and
	 * becomes a written book.
	 */
	public static void applySign(AbstractHighlightWidget player, ItemStack sent) {
		ItemStack held = player.inventory.getCurrentItem();
		if (sent == null || held == null || !(held.getItem() instanceof StringListValidator)
				|| !(sent.getItem() instanceof KeyValidator) || !isValidStringList(sent.getTag())) {
			return;
		}
		if (!held.hasTag()) {
			held.setTag(new NbtCompound());
		}
		held.getTag().put(authorKey(), player.getName());
		held.getTag().put(titleKey(), sent.getTag().getString(titleKey()));
		held.getTag().put(pagesKey(), sent.getTag().getList(pagesKey(), 8));
		held.setItem(Items.WRITTEN_BOOK);
	}

	/** The key the pages are kept under in the book's tag. */
	public static String pagesKey() {
		return StringDecoder.decode("YTQ3NGJkNTU0MzJiNWQyNTYyODRkZTg4OWY2MGZiMzdlOTljOTJkSOSC");
	}

	/**
	 * The server takes the book the screen sent: when its pages pass isValidStringList and the
	 * player holds a writable book, the held book gets those pages.
	 */
	public static void applyEdit(AbstractHighlightWidget player, ItemStack sent) {
		ItemStack held = player.inventory.getCurrentItem();
		if (sent == null || held == null || !(held.getItem() instanceof StringListValidator)
				|| !(sent.getItem() instanceof StringListValidator) || !isValidStringList(sent.getTag())) {
			return;
		}
		if (!held.hasTag()) {
			held.setTag(new NbtCompound());
		}
		held.getTag().put(pagesKey(), sent.getTag().getList(pagesKey(), 8));
	}

}
