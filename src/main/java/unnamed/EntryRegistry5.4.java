package unnamed;

public class EntryRegistry5 {
    // Traces a ray of length 5 from the widget's origin along its pitch/yaw direction.
    protected Payload computeRotatedBox(World2 level, AbstractHighlightWidget widget, boolean onlyVanilla) {
        float pitch = widget.minX + (widget.maxX - widget.minX);
        float yaw = widget.minY + (widget.maxY - widget.minY);
        double originX = widget.minZ + (widget.maxZ - widget.minZ);
        double originY = widget.minW + (widget.maxW - widget.minW) + widget.extentA();
        double originZ = widget.minV + (widget.maxV - widget.minV);
        Vec32 origin = new Vec32(originX, originY, originZ);
        // 0.017453292F is pi/180, turning degrees into radians; subtracting pi turns the yaw half
        // a revolution.
        float sinYaw = MathUtil.sin(-yaw * 0.017453292F - 3.1415927F);
        float cosYaw = MathUtil.cos(-yaw * 0.017453292F - 3.1415927F);
        float negSinPitch = -MathUtil.sin(-pitch * 0.017453292F);
        float cosPitch = MathUtil.cos(-pitch * 0.017453292F);
        float dirX = cosYaw * negSinPitch;
        float dirY = cosPitch;
        float dirZ = sinYaw * negSinPitch;
        double reach = 5.0D;
        // The direction has unit length, so (0, 1, 0) puts the end at origin plus (0, 5, 0).
        Vec32 end = origin.add(dirX * reach, dirY * reach, dirZ * reach);
        // The second flag is always the inverse of the first, so exactly one of them is set.
        return level.clip(origin, end, onlyVanilla, !onlyVanilla, false);
    }
}
