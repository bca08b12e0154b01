/*
 * Declares an interface for reading and writing long values, singly or as arrays.
 */
package unnamed;

public interface LongSource {

	long readLong();

	void writeLong(long l);

	long readTimestamp();

	long readDuration();

	int size();

	void reset();

	long[] readLongs();

	void writeLongs(long[] values);
}
