// Stand-in for Minecraft's TorchBlock: a torch standing on a block, sturdy on no face.
package net.minecraft.world.level.block;

import java.util.Set;

public class TorchBlock extends Block {
    public TorchBlock() {
        super(false, Set.of());
    }
}
