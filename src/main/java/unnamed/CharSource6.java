package unnamed;

/**
 * An object that contains data that is able to be read as chars
 */
public interface CharSource6 {
	/**
	 * Get the current character in the buffer
	 * 
	 * @return The current character in the buffer
	 */
	public char getCurrent();
	
	/**
	 * Set the current character in the buffer to char c
	 * 
	 * @param c The new character
	 */
	public void setCurrent(char c);
	
	/**
	 * Get the first char
	 * 
	 * @return the first char
	 */
	public char getFirst();
	
	/**
	 * Get the last char
	 * 
	 * @return the last char
	 */
	public char getLast();
	
	/**
	 * Get the length of this object
	 * 
	 * @return the length of this object
	 */
	public int getLength();
	
	/**
	 * Reset the place to the start of this object
	 */
	public void reset();
	
	/**
	 * Get the source of the information in char[]
	 * 
	 * @return The source as a char[]
	 */
	public char[] getBuffer();
	
	/**
	 * Set the array that is being used as a buffer
	 * 
	 * 
	 * @param buffer The char[] being used as a buffer
	 */
	public void setBuffer(char[] buffer);
	
}
