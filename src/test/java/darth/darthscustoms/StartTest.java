/*
 * Checks first start and restart: a first start writes every default to config.yml and announces
 * that NMS items wait for the next start, and the Phantoms Cloak works only from a start that
 * found enablenmsitems true.
 */
package darth.darthscustoms;

import static darth.darthscustoms.Host.assertNotPrinted;
import static darth.darthscustoms.Host.assertPrinted;
import static org.junit.Assert.assertEquals;

import java.io.FileReader;
import java.io.Reader;

import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class StartTest {
    /**
     * Compared as parsed YAML, so key order and quoting in the written file don't matter.
     */
    static final String DEFAULTS = "enablenmsitems: true\n"
            + "TimberAxe: {name: Timber Axe, lore: Timber!!!, material: diamond}\n"
            + "AutoSmeltShovel: {name: Auto Smelt Shovel, lore: 'Can you dig it?', material: diamond}\n"
            + "ReggiBall: {name: Reggiball, lore: Catch 'em all!, defaultskull: Regnitto}\n"
            + "EndBow: {name: Bow of Ender, lore: 'Just cram a pearl on a bow, What could go wrong?', iscrossbow: false}\n"
            + "HedgeTrimmers: {name: Hedge Trimmers, lore: Leaf it too the professionals}\n"
            + "ZeusBow: {name: Zeus Bow, lore: Strike down your foes with the power of Zeus, punishpvp: false, allowpvp: false, iscrossbow: false}\n"
            + "LightStick: {name: Light Stick, lore: Proven to be the fastest way to brighten your day!, isblazerod: false}\n"
            + "PhantomsCloak: {name: Phantoms Cloak, lore: They wont see you coming till it's too late...}\n"
            + "BoomerBow: {name: Boomer Bow, lore: \"You know what's better then TNT? TNT attached to an arrow!\", power: 2, iscrossbow: false}\n";

    /**
     * Gives Steve the cloak, wears it and glides, which adds invisibility only when the cloak's
     * listener is registered.
     */
    static final String[] GLIDE = {"join Steve 0 64 0", "op Steve", "Steve /cgive phantoms cloak", "Steve wear", "Steve glide"};

    @Test
    public void firstStartWritesEveryDefault() throws Exception {
        assertPrinted(Host.fresh(), "[DarthsCustoms] Items using NMS will not load till next restart!");
        try (Reader written = new FileReader(Host.CONFIG)) {
            assertEquals((Object) new Yaml().load(DEFAULTS), new Yaml().load(written));
        }
        // A restart on the file just written reports no missing keys.
        assertNotPrinted(Host.run(), "Found missing");
    }

    @Test
    public void phantomsCloakListensFromTheNextStartWhenNmsItemsAreEnabled() throws Exception {
        // These three must run in this order: run reuses the config.yml that fresh wrote, with its
        // enablenmsitems true.
        assertNotPrinted(Host.fresh(GLIDE), "INVISIBILITY");
        assertPrinted(Host.run(GLIDE), "[Steve] effect INVISIBILITY added");
        assertNotPrinted(Host.with("enablenmsitems: false\n", GLIDE), "INVISIBILITY");
    }
}
