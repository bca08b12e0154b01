/*
 * Registers two structure classes under names decoded at startup: one with ComponentRegistry, and
 * one as a secondary name with NameRegistry2.
 */
package unnamed;

public class EntityRegistry {
    private static final String logger = "CL_00000473";
    
    public static void registerTypes() {
        /* (excluded yet: the desert temple piece)
        ComponentRegistry.register(RoomLayoutGenerator.class, StringDecoder.decode("ODExMjYzZDM1YjdhYjhmMGJjZTliZDFhZGE0YzEyODA4YmZiN2U2SOSC"));
        (excluded yet) */
        ComponentRegistry.register(FeatureGenerator2.class, StringDecoder.decode("ZTk1NTUzZTkxYmM4MDQ3ODlhNzc4MjY1OWYzMjc1NGFlODM3SOSC"));
        NameRegistry2.registerSecondary(ShelterPiece.class, StringDecoder.decode("NTEzNTk2ZjBhMzk3NTY3NjdiMTliYzNiNTAxZGY2ZjM1YmNhSOSC"));
    }
}
