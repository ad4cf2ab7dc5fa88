// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;

    /**
     * Keeps only the type; other arguments are ignored.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
