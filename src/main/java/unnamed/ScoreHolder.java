/*
 * Exposes a current and maximum score, plus a setter returning an int.
 */
package unnamed;

public interface ScoreHolder extends Refreshable2 {

    int getScore();

    int getMaxScore();

    int setScore(int score);
}
