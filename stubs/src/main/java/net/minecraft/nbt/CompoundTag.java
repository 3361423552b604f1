// Host stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();
    public void m_128376_(String key, short value) { values.put(key, value); }
    public short m_128448_(String key) { return values.get(key) instanceof Short s ? s : 0; }
}
