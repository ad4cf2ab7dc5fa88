// Stand-in for the Bukkit API (Minecraft 1.15).
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType INVISIBILITY = new PotionEffectType() {
        @Override
        public String getName() {
            return "INVISIBILITY";
        }
    };

    public abstract String getName();
}
