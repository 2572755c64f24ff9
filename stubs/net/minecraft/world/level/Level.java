// Stand-in for Minecraft's Level (26.x and 1.19.2 SRG names): blocks by position (absent = air) and
// light, the larger of the ambient light and each torch's 14 less its Manhattan distance.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public int ambientLight;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public List<BlockPos> torches() {
        return blocks.keySet().stream().filter(pos -> blocks.get(pos).getBlock() instanceof TorchBlock).toList();
    }

    public int getMaxLocalRawBrightness(BlockPos pos) {
        int light = ambientLight;
        for (BlockPos torch : torches()) {
            int distance = Math.abs(torch.x() - pos.x()) + Math.abs(torch.y() - pos.y()) + Math.abs(torch.z() - pos.z());
            light = Math.max(light, 14 - distance);
        }
        return light;
    }

    public BlockState m_8055_(BlockPos pos) {
        return getBlockState(pos);
    }

    public int m_46803_(BlockPos pos) {
        return getMaxLocalRawBrightness(pos);
    }
}
