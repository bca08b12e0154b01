/*
 * Declares edits on a three-dimensional region: setting one position, setting or filling the box
 * between two corners, and handling a click on such a box.
 */
package unnamed;

public interface RegionEditor {
	
	void setCoordinates(int x, int y, int z);
	
	void setRegion(int x1, int y1, int z1, int x2, int y2, int z2, int block, boolean c);
	
	
	boolean handleClick(int x1, int y1, int z1, int x2, int y2, int z2);
	
	void fillRegion(int x1, int y1, int z1, int x2, int y2, int z2);

}
