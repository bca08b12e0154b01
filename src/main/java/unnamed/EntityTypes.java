/*
 * Registers eleven classes with TypeRegistry. Each class is paired with the string that
 * StringDecoder.decode returns for its encoded literal.
 */
package unnamed;

public class EntityTypes {
    private static final String REGISTRY_KEY = "CL_00001994";

    /**
     * Keeps no state of its own, so each call makes all eleven register calls again in the same
     * order.
     */
    public static void registerEntities() {
        // The literal is decoded when this line runs, so the registered string exists only once
        // registerEntities is called.
        TypeRegistry.register(MobTypeA.class, StringDecoder.decode("OTVlMTEyMjk2NjhlMzU2OTRjZjFjYzA0ZDI2NDM0YjZlSOSC"));
        TypeRegistry.register(RegisteredType.class, StringDecoder.decode("OTg5ZDY3MGE5MTRhNGVkYTc0YWQzZWIwMDI0YjE2MTY2SOSC"));
        TypeRegistry.register(LayeredOreFeature.class, StringDecoder.decode("OTQ0YTg3OWYzYmY2ZDM3YWJhZjI0ZTAzODdiZTk2MTYwNGM2MDcxSOSC"));
        TypeRegistry.register(RoomLayoutGenerator2.class, StringDecoder.decode("MmJiZjA1YmRjNWRhMjcyMzgyNWQ3ZGQ0MGE5N2VlYzkwMGMzNjQ5NDkwMGUySOSC"));
        TypeRegistry.register(BlockPatternFeature.class, StringDecoder.decode("ZDViNThlOWEzN2RmNDA0MjFjYWE5Yzk0NmY3NWQ0NzI1MWM2NjkxSOSC"));
        TypeRegistry.register(HousePiece.class, StringDecoder.decode("NTdiZjQzNTk5MTI1MjYyN2RmNTMyYmJjYTExMmRjYzc5YmJkMzc4SOSC"));
        TypeRegistry.register(ShelterPiece2.class, StringDecoder.decode("YmUzNWUxZGE3Mzc0ZjQ1YWFjMGNhNTFlZWY0OTM5N2U1Zjc5MWM0ODI1NTc2SOSC"));
        TypeRegistry.register(RoomStructure.class, StringDecoder.decode("ZGY0ZDdmZTU4NTE3YTBjYjBkYzIyZDAyN2MzMjUxZGE0NTBhSOSC"));
        TypeRegistry.register(MobTypeI.class, StringDecoder.decode("ZDIzZDRhZWMyMDlhNmJhYjA5YjU0YmJjMDQ2MGZhYzgzSOSC"));
        TypeRegistry.register(TreeComponent.class, StringDecoder.decode("ZmJjZjg1ZDNhMGNmYjM2ZGRmOGRjOWY0MTI5NGMxYzNiZmVlSOSC"));
        TypeRegistry.register(GridRoomPiece.class, StringDecoder.decode("YjgzNjkzOWU3OWVlZWE0Nzc2NGMzODY1ZGExNjE3OWU4Y2Q2NTFlODE3SOSC"));
    }
}
