/*
 * Reports whether two highlight widgets' token symbols share their second character; a null
 * controller on either widget counts as a match and skips the symbol check.
 */
package unnamed;

public class TokenMatcher
{
    public static boolean sharesSecondChar(final AbstractHighlightWidget other, final AbstractHighlightWidget highlight) {
        if (highlight.getController() == null || other.getController() == null) {
            return true;
        }
        final Character highlightCharTwo = highlight.getToken().getSymbol().charAt(1);
        if (highlightCharTwo.equals(other.getToken().getSymbol().charAt(1))) {
            return true;
        }
        return false;
    }
}
