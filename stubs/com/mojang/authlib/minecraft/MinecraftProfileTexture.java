/*
 * Stand-in for the authlib package's MinecraftProfileTexture (not served by any registry): where a
 * profile's skin or cape image is found, and its metadata. Only what in-build code calls is here.
 */
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    public enum Type { SKIN, CAPE }

    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    public String getUrl() {
        return url;
    }

    /** The image's name: the last part of its address, without an extension. */
    public String getHash() {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String getMetadata(String key) {
        return metadata == null ? null : metadata.get(key);
    }
}
