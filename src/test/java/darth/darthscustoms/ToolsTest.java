/*
 * Checks the block tools through Host by what the world prints after a click or a break: hedge
 * trimmers, light stick, timber axe and auto smelt shovel, the last two also inside Alex's claim
 * and with another item held.
 */
package darth.darthscustoms;

import static darth.darthscustoms.Host.assertNotPrinted;
import static darth.darthscustoms.Host.assertPrinted;

import org.junit.Test;

public class ToolsTest {

    @Test
    public void hedgeTrimmersTurnLeftClickedLeavesIntoSaplings() throws Exception {
        // Only a left click on leaves counts: stone at 2 64 2 stays, and right-clicked birch
        // leaves give no sapling.
        String printed = Host.fresh("join Steve 0 64 0", "op Steve", "setblock 1 64 1 OAK_LEAVES", "setblock 2 64 2 STONE",
                "setblock 3 64 3 BIRCH_LEAVES", "Steve /cgive hedge trimmers", "Steve left 1 64 1", "Steve left 2 64 2", "Steve right 3 64 3");
        assertPrinted(printed, "[world] dropped OAK_SAPLING at 1.0 64.0 1.0", "[world] block 1 64 1 is now AIR");
        assertNotPrinted(printed, "block 2 64 2 is now AIR", "block 3 64 3 is now AIR", "dropped BIRCH");
    }

    @Test
    public void lightStickLightsOnRightClickAndPutsOutOnLeftClick() throws Exception {
        // look prints the lamp's lit state after each click.
        String printed = Host.fresh("join Steve 0 64 0", "op Steve", "setblock 3 64 3 REDSTONE_LAMP", "Steve /cgive light stick",
                "Steve right 3 64 3", "look 3 64 3", "Steve left 3 64 3", "look 3 64 3");
        assertPrinted(printed, "[world] block 3 64 3 is REDSTONE_LAMP lit", "[world] block 3 64 3 is REDSTONE_LAMP unlit");
    }

    @Test
    public void timberAxeFellsUpToFourLogsEachWay() throws Exception {
        // Six oak logs stand at 64 to 69; breaking the bottom one fells 65 to 68 and leaves 69.
        // The claimed log at 25 64 25, and the birch broken with empty slot 1 held, fell nothing
        // above.
        String printed = Host.fresh("join Steve 0 0 0", "op Steve", "setblock 0 64 0 OAK_LOG", "setblock 0 65 0 OAK_LOG",
                "setblock 0 66 0 OAK_LOG", "setblock 0 67 0 OAK_LOG", "setblock 0 68 0 OAK_LOG", "setblock 0 69 0 OAK_LOG",
                "setblock 5 64 0 BIRCH_LOG", "setblock 5 65 0 BIRCH_LOG", "claim Alex 20 20 30 30", "setblock 25 64 25 OAK_LOG",
                "setblock 25 65 25 OAK_LOG", "Steve /cgive timber axe", "Steve break 0 64 0", "Steve break 25 64 25", "Steve hold 1",
                "Steve break 5 64 0");
        assertPrinted(printed, "[world] dropped OAK_LOG at 0.0 65.0 0.0", "[world] dropped OAK_LOG at 0.0 68.0 0.0",
                "[world] block 0 68 0 is now AIR", "[world] dropped BIRCH_LOG at 5.0 64.0 0.0");
        assertNotPrinted(printed, "block 0 69 0 is now AIR", "block 5 65 0 is now AIR", "block 25 65 25 is now AIR");
        // A lore of $6Timber!!! still matches once colour codes are translated.
        printed = Host.with("TimberAxe: {name: Timber Axe, lore: $6Timber!!!, material: diamond}\n", "join Steve 0 0 0", "op Steve",
                "setblock 0 64 0 OAK_LOG", "setblock 0 65 0 OAK_LOG", "Steve /cgive timber axe", "Steve break 0 64 0");
        assertPrinted(printed, "[world] block 0 65 0 is now AIR");
    }

    @Test
    public void autoSmeltShovelDropsWhatAFurnaceMakes() throws Exception {
        // The shovel sits in slot 0 and the axe in slot 1, so the last break is with the axe and
        // drops plain SAND.
        String printed = Host.fresh("join Steve 0 64 0", "op Steve", "setblock 1 64 1 SAND", "setblock 2 64 2 CLAY",
                "setblock 4 64 4 STONE", "setblock 5 64 5 SAND", "claim Alex 20 20 30 30", "setblock 25 64 25 SAND",
                "Steve /cgive auto smelt shovel", "Steve /cgive timber axe", "Steve break 1 64 1", "Steve break 2 64 2",
                "Steve break 4 64 4", "Steve break 25 64 25", "Steve hold 1", "Steve break 5 64 5");
        assertPrinted(printed, "[world] dropped GLASS at 1.0 64.0 1.0", "[world] dropped TERRACOTTA at 2.0 64.0 2.0",
                "[world] dropped STONE at 4.0 64.0 4.0", "[world] dropped SAND at 5.0 64.0 5.0");
        // No SAND at 1.0 shows the usual drop was suppressed; no GLASS at 25.0 shows the claimed
        // break was skipped.
        assertNotPrinted(printed, "dropped SAND at 1.0", "dropped CLAY", "dropped GLASS at 25.0");
    }
}
