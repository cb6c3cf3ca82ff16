// Stand-in for Minecraft's Enchantment: a registered enchantment; its effects are not simulated.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
