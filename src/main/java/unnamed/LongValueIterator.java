/*
 * Takes one cursor from the source holder's inner object when constructed, then forwards reads,
 * hasNext and advance to it.
 */
package unnamed;

// Read-only cursor that delegates to the cursor obtained from the source holder.
class LongValueIterator implements Cursor3 {
        Cursor3 cursor;
        final Holder source;

        LongValueIterator(Holder source) {
            this.source = source;
            // The cursor is fetched once, so later reassigning source.inner does not change which
            // cursor this wrapper reads.
            cursor = source.inner.getCursor();
        }

        @Override
        public long getLong() {
            return cursor.getLong();
        }


        @Override
        public byte getByte() {
            return cursor.getByte();
        }


        @Override
        public void advance() {
            cursor.advance();
        }


        @Override
        public boolean hasNext() {
            return cursor.hasNext();
        }


        /**
         * Writes throw UnsupportedOperationException rather than reaching the underlying cursor.
         */
        @Override
        public byte setByte(byte v) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
