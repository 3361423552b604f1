// Host stand-in.
package net.minecraft.network.protocol;

import net.minecraft.world.entity.Entity;

/**
 * Holds only an entity here, while Minecraft's Packet is an interface with write and handle
 * methods.
 */
public record Packet<T>(Entity entity) {}
