/*
 * Receives loaded profile textures and records them on the player list entry given at
 * construction: a skin sets its location and model, and a cape sets its location.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

class TextureLoadCallback implements TextureCallback
{
    private static final String CLASS_ID = "CL_00002619";
    final PlayerListEntry entry;
    TextureLoadCallback(PlayerListEntry c)
    {
        entry = c;
    }

    @Override
    public void onTextureLoaded(MinecraftProfileTexture.Type type,
                                ResourceKey c,
                                MinecraftProfileTexture texture)
    {
        // Texture types other than SKIN and CAPE leave the entry unchanged.
        switch(type)
        {
            case SKIN:
                entry.locationSkin = c;
                entry.skinModel = texture.getMetadata(StringDecoder.decode(
                        "ZTdmNzVjM2QwM2YxNGIyNWVmZTZjMDYwZDJlYzcwMmY2SOSC"));
                // A skin whose metadata lacks the model key gets the decoded fallback model
                // instead.
                if (entry.skinModel == null)
                    entry.skinModel = StringDecoder.decode(
                        "MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC");
                return;
            case CAPE:
                entry.locationCape = c;
        }
    }
}
