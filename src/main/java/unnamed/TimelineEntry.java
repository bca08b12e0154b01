/*
 * Declares the accessors for a named, keyed entry with stamp, duration, end time, delay and
 * scaling values, along with setters for its stamp, layer, index and count.
 */
package unnamed;

public interface TimelineEntry {
	
	String getName();
	
	String getKey();
	
	long getStamp();
	
	long getDuration();
	
	long getEndTime();
	
	long getDelay();
	
	void setStamp(long p_setStamp_1_);
	
	float getWeight();
	
	TimeUnit2 getUnit();
	
	float getScale();
	
	float getOpacity();
	
	float getRatio();
	
	void setLayer(int p_setLayer_1_);
	
	void setIndex(int p_setIndex_1_);
	
	void setCount(int p_setCount_1_);
	
}
