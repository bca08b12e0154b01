/*
 * Extends ValueVisitor2 with visit overloads for LongValue and VisitorAdapter arguments.
 */
package unnamed;

public interface ItemVisitor extends ValueVisitor2 {
	void visit(LongValue longValue);

	void visit( VisitorAdapter adapter );
}
