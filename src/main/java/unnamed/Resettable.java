package unnamed;

/**
 * Implementers provide clear(); the shared KEYS table is read by position, so the slot markers
 * must stay in order.
 */
public interface Resettable {

    String[] KEYS = {
            /* 0 */ Keys.get("ZWNkYmMyZGNiNWFiMDAwNDBiYThlZGEzYTE5NGRhZDVhMjJjSOSC"),
            /* 1 */ Keys.get("MzMzYzdjNDA1NjlmZThkNTlmYTNjZDY2MjQ4YTkwZmRiNWIyMjc3ZjQwYzJlSOSC"),
            /* 2 */ Keys.get("NWVkMWRlOWE3ZTZjY2RiZWYzN2Y0YWQzNTliZTVkNzRlZDBiSOSC"),
            /* 3 */ Keys.get("NDUwMDliNTQ0ZTg5NGM5NjNiNzM1M2RkZTU0MDE1MTRkM2Y2MDFjYzNjMDkxSOSC"),
            /* 4 */ Keys.get("Y2U0M2NkZGY5NGEyNThlNGU0OTJkM2IwZTFhNzQwMDNjNzIwNzQzYTBkZDAySOSC"),
            /* 5 */ Keys.get("M2IxZTU3NzhmMTc4ZjRhMTMyMzcwMGNkZTIxYmVkMjViMWVkZTcxYTI0SOSC"),
            /* 6 */ Keys.get("OWZlZDc3MTUwZDhkNjE2YjE4MDBkYmQ1YTU4NjUzODE1SOSC")
    };

    /**
     * Resets the implementer's state.
     */
    void clear();
}
