/*
 * Holds an int array that grows on demand to at least the length of the store's array.
 */
package unnamed;

class GrowableIntBuffer extends IntArrayBase {
    final ChunkStore store;
    


    GrowableIntBuffer(ChunkStore c, int size) {

        super(size);

        this.store = c;
        
    }

    /**
     * @param required required capacity.
     */
    @Override
    public void ensureCapacity(int required) {

        if (required > this.values.length) {

            // New length is the larger of store.values.length and required; for example, length 4,
            // store 10, required 6 gives 10.
            int l = Math.max(store.values.length, required);

            int[] resized = new int[l];

            // copy values
            System.arraycopy(this.values, 0, resized, 0, this.values.length);

            // Elements past the old length stay zero.
            this.values = resized;

        }
    }

    
}
