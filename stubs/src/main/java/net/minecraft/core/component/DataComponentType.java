// Stand-in for Minecraft's DataComponentType: the type of one piece of data an item stack carries.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
