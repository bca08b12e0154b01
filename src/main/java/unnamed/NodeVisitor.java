/*
 * Declares a visitor with one visit overload for each of twenty-four node types, on top of
 * whatever ValueVisitor2 declares.
 */
package unnamed;

/**
 * Java picks among these overloads by the argument's compile-time type, and adding an overload
 * here makes every implementing class add a matching method.
 */
public interface NodeVisitor extends ValueVisitor2 {
    void visit(EventVisitorAdapter node);
    void visit(BoundedText node);
    void visit(ComponentPacket node);
    void visit(HandleWrapper node);
    void visit(SettingsPacket node);
    void visit(SerializedRecord node);
    void visit(BytePairPacket2 node);
    void visit(SlotPacket node);
    void visit(ByteCodec node);
    void visit(CustomPayloadPacket node);
    void visit(PositionPacket node);
    void visit(Effect node);
    void visit(ScaledFlagHolder node);
    void visit(FlagsState node);
    void visit(StatePacket node);
    void visit(IndexedDescriptor node);
    void visit(FloatPairFlags node);
    void visit(ShortValue node);
    void visit(IndexedRecord node);
    void visit(TexturedQuad2 node);
    void visit(TintedSlot node);
    void visit(UuidHolder node);
    void visit(LimitedLabel node);
    void visit(SelectionContext node);
}
