/*
 * Declares one visit overload per node type, so a concrete class implementing it must handle every
 * listed type as well as whatever ValueVisitor2 requires. A caller passes a node to visit, and
 * Java picks which overload runs from the argument's declared type at compile time, not from its
 * runtime class.
 */
package unnamed;

/**
 * None of these methods has a default body, so adding an overload here forces each concrete
 * implementing class to add a matching method.
 */
public interface NodeVisitor2 extends ValueVisitor2 {
   void visit(SkyColorSettings node);

   void visit(EntityPositionPacket2 node);

   void visit(ChunkData2 node);

   void visit(ColorPacket2 node);

   void visit(StatusPacket node);

   void visit(DataPacket node);

   void visit(ColorSample node);

   void visit(BinaryCodec node);

   void visit(CountsMap node);

   void visit(SlotEntry node);

   void visit(TargetHolder node);

   void visit(SerialRecord node);

   void visit(BlockUpdatePacket node);

   void visit(ItemStackEntry node);

   void visit(ModeRecord node);

   void visit(StringArrayHolder node);

   void visit(EntryTable2 node);

   void visit(ChunkSection node);

   void visit(FlagsPayload node);

   void visit(BytePacket node);

   void visit(ObjectArrayBlock node);

   void visit(StackData node);

   void visit(HeaderPacket node);

   void visit(BinaryPayload node);

   void visit(PacketMessage node);

   void visit(DelegatingVisitor node);

   void visit(PathWrapper node);

   void visit(EntryData node);

   void visit(SetSlotPacket node);

   void visit(ShapePacket node);

   void visit(ByteFloatPair node);

   void visit(PrioritizedItem node);

   void visit(ChunkDataPacket node);

   void visit(PackedEntryTable node);

   void visit(DataEntry2 node);

   void visit(DataEntry node);

   /**
    * If an argument's declared type fits more than one overload, such as a listed class that is
    * also assignable to VisitableNode, Java chooses the most specific overload. If no single
    * overload is most specific, the call does not compile.
    */
   void visit(VisitableNode node);

   void visit(ExplosionPacket node);

   void visit(BoundsPacket node);

   void visit(StatusPacket3 node);

   void visit(PlayerInfoPacket node);

   void visit(IntArrayData node);

   void visit(FlaggedIndex node);

   void visit(SettingsEntry node);

   void visit(FlaggedPacket node);

   void visit(CountSerializable node);

   void visit(PacketData node);

   void visit(ItemList5 node);

   void visit(PackedVelocity node);

   void visit(Force node);

   void visit(SerialPayload node);

   void visit(FloatRecord node);

   void visit(TagList node);

   void visit(SerializableRecord node);

   void visit(ContextVisitor2 node);

   void visit(TwoLongPacket node);

   void visit(ModelBinding node);

   void visit(LightPoint node);

   void visit(IntRangeNode node);

   void visit(ColorPacket node);

   void visit(EntryListSerializer node);

   void visit(MapMarkerData node);

   void visit(TypedPacket node);

   void visit(ModePacket node);

   void visit(NodeVisitor5 node);

   void visit(DoubleStatePacket node);

   void visit(ProtocolPacket node);

   void visit(PageNode node);

   void visit(NodeVisitorImpl node);

   void visit(BoundedPacket node);

   /**
    * An overload here with exactly the same parameter type as one inherited from ValueVisitor2
    * merges with it. Any other parameter type adds a new overload alongside the inherited ones.
    */
   void visit(ExtraPacket node);
}
