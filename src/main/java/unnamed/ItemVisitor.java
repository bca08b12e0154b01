package unnamed;

/**
 * Which accept overload runs depends on the argument's static type.
 */
public interface ItemVisitor extends ValueVisitor2 {
	void accept(LongValue longValue);

	void accept( VisitorAdapter adapter );
}
