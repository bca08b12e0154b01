package unnamed;

import com.google.common.collect.AbstractIterator;

/**
 * Walks every position of the box spanned by the pair's first and second corner,
 * x fastest, then y, then z, reusing one mutable position.
 */
class PairIterator extends AbstractIterator {
    private CachedVec3 cachedRecord = null;
    final PairIterable pairs;

    PairIterator(PairIterable pairs) {
        this.pairs = pairs;
    }

    protected CachedVec3 getSentinel() {

        if (cachedRecord == null) {

            // First call yields the first corner; later calls mutate this same object, so callers
            // keeping a position must copy it.
            cachedRecord = new CachedVec3(pairs.first.getX(),pairs.first.getY(),pairs.first.getZ(), 3);
            return cachedRecord;
        }
        // The second corner is returned before iteration ends.
        if(cachedRecord.equals(pairs.second)){
            return (CachedVec3)endOfData();
        }

        int x =cachedRecord.getX();
        int y =cachedRecord.getY();
        int z =cachedRecord.getZ();
        // Odometer step: x resets to the first corner's x when y advances, and y likewise when z
        // advances.
        if (x< pairs.second.getX()){
            x++;
        }else if(y < pairs.second.getY()){
            x = pairs.first.getX();
            y++;
        }else if(z < pairs.second.getZ()){
            x = pairs.first.getX();
            y = pairs.first.getY();
            z++;
        }
        cachedRecord.set(x, y, z);
        return cachedRecord;
    }

    @Override
    protected Object computeNext() {
        return getSentinel();
    }
}
