package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public abstract class CompositeNode implements ElementCollection {
	protected List items = Lists.newArrayList();
	private ChatStyle style;
	private static final String ID = "CL_00001257";

	/**
	 * Appends the given component to the end of this one.
	 */
	@Override
	public ElementCollection add(final ElementCollection element) {
		// Parenting the child's style to this one lets the child inherit any formatting it does
		// not set itself.
		element.first().setParent(first());
		items.add(element);
		return this;
	}

	/**
	 * Get the sibling components of this one.
	 */
	@Override
	public List getItems() {
		return items;
	}

	@Override
	public ElementCollection withName(final String text) {
		return add(new TextComponent(text));
	}

	@Override
	public ElementCollection addAll(final ChatStyle chatStyle) {
		// Replacing the style re-parents existing children to it, otherwise they would keep
		// inheriting from the old style.
		style = chatStyle;
		for (final ElementCollection child : (List<ElementCollection>) items) {
			child.first().setParent(first());
		}
		return this;
	}

	/**
	 * Gets the style of this component, used to format the text contained. Creates it if no style has been set yet.
	 */
	@Override
	public ChatStyle first() {
		// Created lazily, and existing children are re-parented to it at that point.
		if (style == null) {
			style = new ChatStyle();
			for (final ElementCollection element : (List<ElementCollection>) items) {
				element.first().setParent(style);
			}
		}
		return style;
	}

	@Override
	public Iterator iterator() {
		// Yields this component first, then the elements of each item in list order, so text is
		// always built parent-first.
		return Iterators.concat(Iterators.forArray(new CompositeNode[]{ this }), flatten(items));
	}

	@Override
	public final String getLabel() {
		final StringBuilder builder = new StringBuilder();
		for (final ElementCollection element : (Iterable<ElementCollection>) this) {
			builder.append(element.getKey());
		}
		return builder.toString();
	}

	/**
	 * Joins the text of this component and all its elements, each preceded by its style description and followed by a reset code.
	 */
	@Override
	public final String getTitle() {
		final StringBuilder builder = new StringBuilder();
		for (final ElementCollection element : (Iterable<ElementCollection>) this) {
			builder.append(element.first().describe());
			builder.append(element.getKey());
			// Resetting after each element keeps its formatting from carrying into the next one.
			builder.append(Messages2.RESET);
		}
		return builder.toString();
	}

	/**
	 * Flattens the given components into a single iterator over their elements.
	 */
	public static Iterator flatten(final Iterable iterable) {
		return Iterators.transform(Iterators.concat(Iterators.transform(iterable.iterator(), new ElementIteratorFunction())),
				new CopyFunction());
	}

	/**
	 * Checks that this component has the same siblings and style as another.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof CompositeNode)) {
			return false;
		} else {
			CompositeNode other = (CompositeNode) o;
			// Calling first() here may create a style on either side as a side effect.
			return items.equals(other.items) && first().equals(other.first());
		}
	}

	/**
	 * Generates a hashcode for this component using its style and siblings.
	 */
	@Override
	public int hashCode() {
		return 31 * first().hashCode() + items.hashCode();
	}

	/**
	 * Describes the style and siblings of this component.
	 */
	@Override
	public String toString() {
		// Reads the field directly so printing never creates a style; it may show null.
		return StringDecoder.decode("NTY4ZTUxNGQ4ODU2MjlmNWE4YTExN2Y1MDdkYzg1Mjg5ZjU2ZmRjSOSC") + style + StringDecoder.decode("YjdmMjQwZmQ2YjhjMTYwYjYzZWVhNWFmMjhhMTIwZTMwZThkMjJlMmY3SOSC") + items + '}';
	}
}
