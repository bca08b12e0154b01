package unnamed;

/**
 * What a combat event packet (TypedPacket) tells: a fight began (START_PAGE), a fight ended with
 * its length and the attacker (INT_PAGE), or the player died, by whom and how (OFFSET_PAGE).
 */
public enum PageFactory {
    START_PAGE,
    INT_PAGE,
    OFFSET_PAGE;
}
