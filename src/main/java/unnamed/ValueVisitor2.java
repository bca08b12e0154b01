/*
 * Single-method callback that receives an ElementCollection through accept.
 */
package unnamed;

public interface ValueVisitor2 {

    void accept(ElementCollection e);

}
