// Stand-in for Minecraft's ChatFormatting: the text colours that the mod names.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, DARK_GREEN, WHITE
}
