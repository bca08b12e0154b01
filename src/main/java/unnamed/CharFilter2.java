/*
 * A yes-or-no test on a char key paired with a float value.
 */
package unnamed;

interface CharFilter2 {
    boolean accept(char key, float value);
}
