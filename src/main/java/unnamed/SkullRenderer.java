/*
 * Renders a skull item by picking a model from its item type. Plain and other skull kinds go
 * through the shared head model with a per-kind part, while player skulls resolve an owner profile
 * from the stack's NBT and draw through the global renderer inside an isolated transform.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class SkullRenderer {

    public static SkullRenderer INSTANCE = new SkullRenderer();

    private ChestInventory headModel = new ChestInventory(0);
    private ChestInventory hatModel = new ChestInventory(1);
    private FlyingCreature flyingCreature = new FlyingCreature();
    private CellUtil cellUtil = new CellUtil();
    private SkullTileEntity skullTileEntity = new SkullTileEntity();

    private static final String ID = "CL_00000946";


    public void render(ItemStack stack) {
        if (stack.getItem() == Items.SKULL) {
            this.cellUtil.prepare(stack);
            Models.headModel.render(this.cellUtil, 0.0, 0.0, 0.0, 0.0F);
        } else if (stack.getItem() == Items.PLAYER_SKULL) {
            GameProfile profile = null;
            if (stack.hasTagCompound()) {
                NbtCompound tag = stack.getTagCompound();
                // NBT type 10 is a compound holding a full profile; type 8 is a bare owner name,
                // which must be non-empty.
                if (tag.hasKey("SkullOwner", 10)) {
                    profile = ProfileUtil.readProfile(tag.getCompoundTag("SkullOwner"));
                } else if (tag.hasKey("SkullOwner", 8) && tag.getString("SkullOwner").length() > 0) {
                    profile = SkullTileEntity.setPlayerProfile(new GameProfile((UUID)null, tag.getString("SkullOwner")));
                    // Replacing the name string with the resolved compound means later renders of
                    // this stack take the type-10 branch.
                    tag.remove("SkullOwner");
                    tag.put("SkullOwner", ProfileUtil.writeProfile(new NbtCompound(), profile));
                }
            }

            // Profile stays null when the stack has no usable owner tag; nothing is drawn if no
            // renderer is set.
            if(Renderers.instance != null) {
                // The push/pop pair keeps the offset and doubled scale from leaking into later
                // drawing.
                GlState.pushMatrix();
                GlState.translate(-0.5F, 0.0F, -0.5F);
                GlState.scale(2.0F, 2.0F, 2.0F);
                GlState.enableRescale();
                Renderers.instance.draw(0.0F, 0.0F, 0.0F, Skins.ResourceLocation3, 0.0F, stack.getSkullRotation(), profile, -1);
                GlState.disableRescale();
                GlState.popMatrix();
            }
        } else {
            // Any kind other than skeleton or player falls back to the plain head part.
            Box tmpSkullKind = Box.forItem(stack.getItem());
            if(tmpSkullKind == SkullKind.SKELETON)
                Models.headModel.render(this.flyingCreature, 0.0, 0.0, 0.0, 0.0F);
            else if(tmpSkullKind == SkullKind.PLAYER)
                Models.headModel.render(this.hatModel, 0.0, 0.0, 0.0, 0.0F);
            else
                Models.headModel.render(this.headModel, 0.0, 0.0, 0.0, 0.0F);
        }
    }
}
