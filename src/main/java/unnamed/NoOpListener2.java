/*
 * Listener whose callbacks do nothing and whose count is always zero, except flush, which still
 * calls Buffers.flushPending.
 */
package unnamed;

final class NoOpListener2 implements Listener {
    NoOpListener2() {
    }

    @Override
    public void flush() {
        Buffers.flushPending();
    }

    @Override
    public void index(ResourceIndex3 index) {
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public void onChange(boolean notify, boolean immediate) {
    }

    @Override
    public void onReset() {
    }
}
