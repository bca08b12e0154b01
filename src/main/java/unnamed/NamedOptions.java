/*
 * A case-insensitive word set whose execute ignores its arguments and calls reload on the
 * registry's entries, then apply on the result; visit does nothing.
 */
package unnamed;

public class NamedOptions extends CaseInsensitiveWordSet {

	public NamedOptions(String[] el, String id) {
		super(el, id);
	}

	@Override
	public void execute(String[] data) {
		Registry.instance().entries.reload().apply();
	}

	@Override
	public String getTitle() {
		return StringDecoder.decode("ZGQzZmMxNWIwNTM1NjNmZDk0MDU4YmU5ZDAwZGM0OTA0YTZkOTNhSOSC");
	}

	@Override
	public void visit(ToggleState arg0) {
	}

}
