/*
 * Wraps a CollectionView so that equals and hashCode each hold the inherited lock and delegate to
 * the wrapped collection.
 */
package unnamed;

public class SynchronizedWrapper 
extends    SynchronizedCollectionBase
implements CollectionView
{
    private static final long serialVersionUID = 487447009682186044L;

    public SynchronizedWrapper(CollectionView c) {
        super(c);
    }
    
    public SynchronizedWrapper(CollectionView c, Object obj) {
        super(c, obj);
    }
    
    @Override
    public boolean equals(Object object){
        // Because of this delegation, the wrapper compares equal to any object the inner
        // collection equals.
        synchronized(this.lock) {
            return this.collection.equals(object);
        }
    }
    
    @Override
    public int hashCode(){
        synchronized(this.lock) {
            return this.collection.hashCode();
        }
    }
    
}
