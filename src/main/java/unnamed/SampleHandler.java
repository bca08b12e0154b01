/*
 * Declares one callback taking an int, string and float and returning a string.
 */
package unnamed;

public interface SampleHandler {
    String handleSample(int x, String userList, float y);
}
