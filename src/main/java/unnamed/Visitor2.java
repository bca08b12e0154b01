/*
 * Single-method callback that is passed a BaseOption to act on.
 */
package unnamed;

public interface Visitor2
{
    void visit(BaseOption option);
}
