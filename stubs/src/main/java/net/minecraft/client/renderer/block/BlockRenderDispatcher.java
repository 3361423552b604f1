// Host stand-in.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Records pose copies; Minecraft's dispatcher renders models.
     */
    public void draw(BlockState state, Matrix4f pose, boolean white) { drawn.add(new Drawn(state, new Matrix4f(pose), white)); }
    public record Drawn(BlockState state, Matrix4f pose, boolean white) {}
}
