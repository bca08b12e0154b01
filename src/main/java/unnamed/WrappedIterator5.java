/*
 * Adapts the view's backing-set CharProvider to a raw Iterator, passing through hasNext and
 * remove.
 */
package unnamed;

import java.util.Iterator;

class WrappedIterator5 implements Iterator{

  final CharacterSetView view;
  private final CharProvider source;

  WrappedIterator5(CharacterSetView view){
    this.view = view;
    source = this.view.backingSet.iterator();
  }

  public Character nextCharacter(){
    return source.getSymbol();
  }

  @Override public boolean hasNext(){
    return source.hasNext();
  }

  @Override public void remove(){
    source.remove();
  }

  /**
   * The raw Iterator makes this return Object; nextCharacter gives the Character without a cast.
   */
  @Override public Object next(){
    return nextCharacter();
  }
}
