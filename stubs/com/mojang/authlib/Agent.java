/*
 * Stand-in for the authlib package's Agent (not served by any registry): the product a profile
 * lookup is made for.
 */
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent();
}
