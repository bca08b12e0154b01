package unnamed;

import java.util.List;

public class EntryRegistry5 {

	public String resolveValue(StackEntry c) {
		return (Strings.decode("ZjBiYTVkNTM1ZWI4MjcyYzZiZWZiMTMzMmYwNTk2MzZlM2UzN2U5SOSC") + priority);
	}
	
	/**
	 * Stores c as the resolver and returns this so calls can chain; passing null clears it and
	 * makes hasParent false.
	 */
	public EntryRegistry5 getId(EntryRegistry5 c) {
		resolver = c;
		return this;
	}
	
	public boolean isReady2() {
		return true;
	}
	
	public EntryRegistry5 getSize() {
		return resolver;
	}
	
	public boolean hasParent() {
		return resolver != null;
	}
	
	public int getColor(StackEntry c, int i) {
		return 16777215;
	}
	
	public void draw(StackEntry c, World2 c1, AbstractAnimatedWidget c2, int i, boolean z) { }
	
	public void draw(StackEntry c, World2 c1, AbstractHighlightWidget c2) { }
	
	public boolean isDirty() {
		return false;
	}
	
	public ChildState getChildState(StackEntry c) {
		return ChildState.NONE;
	}
	
	public int getSortOrder(StackEntry c) {
		return 0;
	}
	
	public void draw(StackEntry c, World2 c1, AbstractHighlightWidget c2, int i) { }
	
	protected EntryRegistry5 setLabel(String s) {
		label = s;
		return this;
	}
	
	public String getLabel(StackEntry c) {
		return label;
	}
	
	/**
	 * Stays false until setLabel gets a non-null string; the entry argument does not affect the
	 * result.
	 */
	public boolean hasLabel(StackEntry c) {
		return getLabel(c) != null;
	}
	
	public void layout(StackEntry c, AbstractHighlightWidget c1, List l, boolean z) { }
	
	public String getSummary(StackEntry c) {
		// trim applies to the whole joined string, so only its outer whitespace is removed.
		return ((Strings.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Codes.decode(resolveLabel(c)) + Strings.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC")).trim());
	}
	
	public boolean isValid(StackEntry c) {
		return c.isEmpty();
	}
	
	/**
	 * Only an empty entry is accepted; any other is denied, matching isValid.
	 */
	public AcceptResult getAcceptResult(StackEntry c) {
		return c.isEmpty() ? AcceptResult.ACCEPT : AcceptResult.DENY;
	}
}
