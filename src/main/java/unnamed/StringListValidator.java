package unnamed;

public class StringListValidator extends EntryRegistry5 {
	private static final String classId = "CL_00000076";

	public StringListValidator() {
		setLevel(1);
	}

	@Override
	public ItemStack apply(ItemStack stack,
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

				String s = list.get(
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

}
