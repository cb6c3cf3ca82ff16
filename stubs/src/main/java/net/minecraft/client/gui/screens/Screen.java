// Stand-in for Minecraft's Screen: a menu the client opens; nothing is drawn.
package net.minecraft.client.gui.screens;

public class Screen {
}
