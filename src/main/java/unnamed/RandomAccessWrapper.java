package unnamed;

import java.util.RandomAccess;

/**
 * Wraps a backing list and marks it as {@link RandomAccess}.
 */
public class RandomAccessWrapper extends ForwardingList implements RandomAccess{
	private static final long serialVersionUID = -2542308836966382001L;

	public RandomAccessWrapper(BackingList c){
		super(c);
	}
	
    @Override
    public BackingList subList(int from, int to) {
        // Wrapping the sublist again keeps views of this list marked RandomAccess.
        return new RandomAccessWrapper(list.subList(from, to));
    }
    
    private Object copy(){
    	return new ForwardingList(list);
    }
}
