// Host stand-in.
package net.minecraft.sounds;

public interface SoundEvent {}
