package unnamed;

public class OverlayRenderer implements Renderable2 {

    private void applyTransform(VertexBufferWriter writer, IndexedValue textureModel) {

        // Moves the writer's offset to the x, y and z of the block that owns the model.
        BlockPos2 blockPos = textureModel.getOwner().getPos();
        writer.setOffset(blockPos.getX(),
                blockPos.getY(),
                blockPos.getZ());
    }

    private void applyIndexedTransform(VertexBufferWriter writer, IndexedValue textureModel, int i) {
        // Writes the model's value and the given index, then applies the owner's block offset.
        writer.write(textureModel.getValue());
        writer.setIndex(i);
        applyTransform(writer, textureModel);
    }
}
