/*
 * Defines an item with several variants, picked by damage value, that places a block facing the
 * clicked side and sets up the tile entity at that position. On the server, canPlace works out the
 * target position, sets the block, picks a rotation when placed on top, and stores either a
 * variant index or a GameProfile read from the stack's tag. getSummary and getDescription build
 * names from the same damage value and tag key. matches rewrites a non-empty string profile entry
 * into compound form.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

public class ItemSkull extends EntryRegistry5 {
    private static final String[] skullTypes = new String[] { StringDecoder.decode("MjM4ODUyOTZkNDEzNzQ5ZTBmZTE2OGRjYzcxOGYwYjU0MDBjMzk1SOSC"), StringDecoder.decode("NTZjYjgxZjk5M2ZhMmIxNDE0ZWFmOTUwMjdmMTYzZTAyZWVkSOSC"), StringDecoder.decode("NTBhZTlmNjgzYzViZDQ0YzQ0ZjIyZjExZWQ4MzBiZmFiSOSC"), StringDecoder.decode("NTY0ZDVhZTJiM2RkYjU2ZTBiZDVjODI3ZWQ4MjVmZmVmZTcxSOSC"), StringDecoder.decode("MTBkZDU5ZWQxM2JlMjU0NzVjNjIxOTA2NmM1YTQzOTljM2E5ZGI1SOSC") };
    private static final String CLASS_ID = "CL_00000067";

    public ItemSkull() {
        setAnchor(ItemKind.DECORATIONS);
        setSize(0);
        setReady(true);
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ) {
        // Placement on a downward face is always refused.
        if (side == Direction.DOWN) {
            return false;
        } else {
            // A replaceable clicked block is placed into directly; a solid one moves the target
            // one step toward the clicked side; any other block refuses placement.
            if (!world.getBlockState(pos).getBlock().isReplaceable(world, pos)) {
                if (!world.getBlockState(pos).getBlock().getMaterial().isSolid()) {
                    return false;
                }

                pos = pos.offset(side);
            }

            if (!player.canMergeInto(pos, side, stack)) {
                return false;
            } else if (!Blocks.SKULL.canPlaceBlockAt(world, pos)) {
                return false;
            } else if (!world.isRemote) {
                world.setBlockState(pos, Blocks.SKULL.getDefaultState().withProperty(Facing.FACING, side), 3);
                int i = 0;

                // Rotation stays 0 for side placements, and the mask keeps an upward one in 0..15,
                // so a result of -1 becomes 15.
                if (side == Direction.UP) {
                    // One of sixteen rotation steps taken from the player's yaw
                    i = Rotations.computeIndex(player.yaw * 16.0F / 360.0F + 0.5D) & 15;
                }

                TileEntity tileentity1 = world.getTileEntity(pos);

                if (tileentity1 instanceof SkullTileEntity) {
                    SkullTileEntity tileentityskull = (SkullTileEntity)tileentity1;

                    // Damage 3 stores a profile instead of a variant index; it stays null when the
                    // tag is missing, holds neither form, or holds an empty string.
                    if (stack.getDamage() == 3) {
                        GameProfile gameprofile = null;

                        if (stack.hasTag()) {
                            NbtCompound nbttagcompound = stack.getTag();

                            // Tag type 10 is a compound and is read in preference to type 8, a
                            // plain name string, which gives a profile with a null UUID.
                            if (nbttagcompound.hasKeyOfType(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 10)) {
                                gameprofile = SkullUtils.readGameProfile(nbttagcompound.getCompound(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")));
                            } else if (nbttagcompound.hasKeyOfType(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 8) && nbttagcompound.getString(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")).length() > 0) {
                                gameprofile = new GameProfile((UUID)null, nbttagcompound.getString(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")));
                            }
                        }

                        tileentityskull.setPlayerProfile(gameprofile);
                    } else {
                        tileentityskull.setSkullType(stack.getDamage());
                    }

                    tileentityskull.setRotation(i);
                    Blocks.SKULL.placeFromTileEntity(world, pos, tileentityskull);
                }

                // The count drops on every server placement, even when no matching tile entity was
                // found.
                stack.count--;
                return true;
            } else {
                return true;
            }
        }
    }

    @Override
    public void addPlacement(EntryRegistry5 item, ItemKind kind, List list) {
        // One stack per entry in skullTypes, so damages 0 through 4 are offered.
        for (int i = 0; i < skullTypes.length; ++i) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public int getByIndex(int damage) {
        // Damage maps straight to the index, with no translation.
        return damage;
    }

    @Override
    public String getSummary(ItemStack stack) {
        int i = stack.getDamage();

        // Out-of-range damage falls back to index 0; for example, damage 7 with five entries reads
        // skullTypes[0].
        if (i < 0 || i >= skullTypes.length) {
            i = 0;
        }

        return super.getNameKey() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + skullTypes[i];
    }

    @Override
    public String getDescription(ItemStack stack) {
        // The string form is checked before the compound form; the compound form is used only if
        // it holds a string entry under its inner key.
        if (stack.getDamage() == 3 && stack.hasTag()) {
            if (stack.getTag().hasKeyOfType(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 8)) {
                return TextUtils.join(StringDecoder.decode("NzA3NjM2ZjZkYWY1M2ZiZGFiNmQzYTc0YTk3Yzc5ZTcwYzZhSOSC"), stack.getTag().getString(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")));
            }

            if (stack.getTag().hasKeyOfType(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 10)) {
                NbtCompound nbttagcompound1 = stack.getTag().getCompound(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"));

                if (nbttagcompound1.hasKeyOfType(StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC"), 8)) {
                    return TextUtils.join(StringDecoder.decode("NzA3NjM2ZjZkYWY1M2ZiZGFiNmQzYTc0YTk3Yzc5ZTcwYzZhSOSC"), nbttagcompound1.getString(StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC")));
                }
            }
        }

        return super.getDescription(stack);
    }

    @Override
    public boolean matches(NbtCompound compound) {
        // The parent's result is not used; the return value reflects only whether the string entry
        // was converted.
        super.matches(compound);

        // An empty string is left as it is and gives false.
        if (compound.hasKeyOfType(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 8) && compound.getString(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")).length() > 0) {
            GameProfile gameprofile = SkullTileEntity.updateProfile(new GameProfile((UUID)null, compound.getString(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"))));
            // The same key is overwritten, turning the string entry into a compound written from
            // the updated profile.
            compound.putCompound(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), SkullUtils.writeGameProfile(new NbtCompound(), gameprofile));
            return true;
        } else {
            return false;
        }
    }
}
