// Stand-in for Minecraft's BlockBehaviour: the base of blocks, with their properties (kept for no behaviour here).
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            return new Properties();
        }
    }
}
