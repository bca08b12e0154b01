package unnamed;

import com.google.common.base.Function;

/**
 * Maps a text component to the iterator over itself and its elements.
 */
final class ElementIteratorFunction implements Function {
    @Override
    public Object apply(final Object input) {
        return ((ElementCollection) input).iterator();
    }
}
