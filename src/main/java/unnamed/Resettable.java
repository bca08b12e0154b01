/*
 * Declares a single clear operation and a table of seven strings that are decoded once, when the
 * interface is initialized.
 */
package unnamed;

public interface Resettable {

    /**
     * Interface fields are implicitly public static final, so every implementer shares this one
     * array; the index comments mark each entry's position.
     */
    String[] KEYS = {
            /* 0 */ StringDecoder.decode("ZWNkYmMyZGNiNWFiMDAwNDBiYThlZGEzYTE5NGRhZDVhMjJjSOSC"),
            /* 1 */ StringDecoder.decode("MzMzYzdjNDA1NjlmZThkNTlmYTNjZDY2MjQ4YTkwZmRiNWIyMjc3ZjQwYzJlSOSC"),
            /* 2 */ StringDecoder.decode("NWVkMWRlOWE3ZTZjY2RiZWYzN2Y0YWQzNTliZTVkNzRlZDBiSOSC"),
            /* 3 */ StringDecoder.decode("NDUwMDliNTQ0ZTg5NGM5NjNiNzM1M2RkZTU0MDE1MTRkM2Y2MDFjYzNjMDkxSOSC"),
            /* 4 */ StringDecoder.decode("Y2U0M2NkZGY5NGEyNThlNGU0OTJkM2IwZTFhNzQwMDNjNzIwNzQzYTBkZDAySOSC"),
            /* 5 */ StringDecoder.decode("M2IxZTU3NzhmMTc4ZjRhMTMyMzcwMGNkZTIxYmVkMjViMWVkZTcxYTI0SOSC"),
            /* 6 */ StringDecoder.decode("OWZlZDc3MTUwZDhkNjE2YjE4MDBkYmQ1YTU4NjUzODE1SOSC")
    };

    void clear();
}
