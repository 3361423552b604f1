// Host stand-in.
package net.minecraft.sounds;

public enum SoundEvents implements SoundEvent {
    f_12512_, f_12170_, f_11932_, f_11929_, f_11913_, f_12090_;
    public SoundEvent get() { return this; }
}
