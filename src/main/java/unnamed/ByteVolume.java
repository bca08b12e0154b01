package unnamed;

public class ByteVolume {
	/**
	 * Indexed as [x][y][z] relative to the offsets.
	 */
	private byte[][][] data;
	private int sizeX = 18, sizeY = 128, sizeZ = 18;
	private int offsetX = 0, offsetY = 0, offsetZ = 0;
	private byte[] row = null;
	private int indexZ = 0;
	
	public ByteVolume(int sizeX, int sizeY, int sizeZ) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
		data = new byte[sizeX][sizeY][sizeZ];
		
		// Every cell starts at -1, the same value getByte returns for coordinates outside the
		// volume.
		fill();		
	}
	
	public void fill() {
		for(int x=0;x<sizeX;x++) {
			byte data[][] = this.data[x];
			for(int y=0;y<sizeY;y++) {
				byte[] row = data[y];
				for(int z=0;z<sizeZ;z++) {
					row[z] = -1;
				}
			}
		}		
	}
	
	/**
	 * Moving the origin clears every cell, so values written earlier do not carry over to the new
	 * coordinates.
	 */
	public void setOffset(int ox, int oy, int oz) {
		this.offsetX = ox;
		this.offsetY = oy;
		this.offsetZ = oz;	
		
		fill();
	}
	
	// Remembers the addressed row and index so putByte can write to the same cell
	public byte getByte(int x, int y, int z) {
		try {			
			// Subtracting the offsets turns coordinates into array indices; with offsetX 16, x 20
			// reads index 4.
			row = data[x-offsetX][y-offsetY];
			indexZ = z-offsetZ;
			return row[indexZ];
		} catch(ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			return -1;
		}
					
	}
	
	/**
	 * Writes to the cell named by the latest getByte call, so getByte must come first.
	 */
	public void putByte (byte value){
		try {
			row[indexZ] = value;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
