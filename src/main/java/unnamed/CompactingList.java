/*
 * Wraps an ArrayList and keeps a running count of its non-null elements, which every mutator
 * updates alongside the list so the two stay in step. compact reads that count to decide whether
 * shifting out the nulls is worthwhile.
 */
package unnamed;

import java.util.ArrayList;

public class CompactingList {
	private ArrayList elements;
	private int capacity;
	private float loadFactor;
	private int nonNullCount;
	
	public CompactingList() {
		this(10, .75f);
	}
	
	public CompactingList(int capacity) {
		this(capacity, .75f);
	}
	
	/**
	 * capacity serves both as the ArrayList's initial capacity and as the size that compact must
	 * exceed before it does any work.
	 */
	public CompactingList(int capacity, float loadFactor) {
		this.elements=null;
		this.capacity=0;
		this.loadFactor=1;
		this.nonNullCount=0;
		this.elements= new ArrayList(capacity);
		this.capacity=capacity;
		this.loadFactor=loadFactor;
	}
	
	public void insert(int index, Object element) {
		if(element != null) {
			nonNullCount++;
		}
		this.elements.add(index,element);
	}
	
	public boolean add(Object element) {
		if(element != null) {
			nonNullCount++;
		}
		return this.elements.add(element);
	}
	
	public Object set(int index, Object element) {
		Object previous = this.elements.set(index,element);
		// Compares by reference: null replaced by an object adds one, an object replaced by null
		// subtracts one, and an unchanged slot leaves the count alone.
		if(element!=previous) {
			if(previous==null) {
				nonNullCount++;
			}
			if(element==null) {
				nonNullCount--;
			}
		}
		return previous;
	}
	
	public Object removeAt(int index) {
		Object element = this.elements.remove(index);
		if(element!=null) {
			nonNullCount--;
		}
		return element;
	}

	public void clear() {
		this.elements.clear();
		nonNullCount=0;
	}
	
	/** Removes the null elements once the list has grown past its initial capacity and the share of non-null elements is at or below the load factor. The size of the array list is reduced accordingly */
	public void compact() {
		if(nonNullCount <= 0 && elements.size() <= 0) {
			this.clear();
		}else if(elements.size() > capacity 
			&& nonNullCount * 1f/elements.size() <= loadFactor) {
			int kept=0;
			// Slides each non-null element down to slot kept, preserving order, so the stale tail
			// can be cut from the end without further shifting.
			for(int i=0;i<elements.size();i++) {
				Object element = elements.get(i);
				if(element != null) {
					if(i!=kept) elements.set(kept,element);
					kept++;
				}
			}
			for(int j = elements.size()-1;j >= kept; j--) {
				this.elements.remove(j);
			}
		}
	}
	
	public boolean contains(Object element) {
		return this.elements.contains(element);
	}
	
	public Object get(int index) {
		return this.elements.get(index);
	}
	
	public boolean isEmpty() {
		return this.elements.isEmpty();
	}
	
	public int size() {
		return this.elements.size();
	}
	
	public int nonNullCount() {
		return this.nonNullCount;
	}

}
