/*
 * Stand-in for the authlib package's PropertyMap (not served by any registry): the profile
 * properties the start hands on. Only what in-build code calls is here.
 */
package com.mojang.authlib.properties;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
