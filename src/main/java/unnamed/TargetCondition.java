/*
 * Declares a single yes-or-no check that implementations answer through isMet.
 */
package unnamed;

public interface TargetCondition {
    boolean isMet();
}
