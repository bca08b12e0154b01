/*
 * Puts each visited value with its hash into the owning set and always returns true.
 */
package unnamed;

class DelegatingVisitor2 implements ValueVisitor {

	final BackingSet owner;

	DelegatingVisitor2(BackingSet owner) {
		this.owner = owner;
	}

	@Override
	public boolean visit(Object x, long hash) {
		owner.put(x, hash);
		return true;
	}
}
