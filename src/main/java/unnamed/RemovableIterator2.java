/*
 * An iteration contract with only a hasNext test and a remove operation.
 */
package unnamed;

public interface RemovableIterator2 {
    public boolean hasNext();
    public void remove();
}
