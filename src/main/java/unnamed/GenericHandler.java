/*
 * Supplies do-nothing hooks that subclasses override selectively: lifecycle callbacks, handlers
 * taking an A argument, and item operations on O values. Only getVersion does real work, reading
 * from the shared store.
 */
package unnamed;

public abstract class GenericHandler<A, O> {

    RuleParser store;

    /**
     * Throws NullPointerException if store was never assigned.
     */
    protected VersionTriple getVersion() {
        return store.fetch();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onReset() {
    }

    public void onToggle(boolean state) {
    }

    public void onTick() {
    }

    public void onMessage(String message) {
    }

    public void onClose() {
    }

    public void onLabel(String next) {

    }

    /**
     * Returns null unless overridden, as result does too.
     */
    public A lookup() {
        return null;
    }

    public void handle(A arg) {
    }

    public void process(A arg) {
    }

    public void visit(A arg) {
    }

    public O result() {
        return null;
    }

    public void put(O item) {
    }
    public void remove(O item) {
    }

    public void apply(O item, String behaviour) {
    }

    public void attach(O item, String behaviour) {
    }

    public void bind(O item, String behaviour) {
    }
}
