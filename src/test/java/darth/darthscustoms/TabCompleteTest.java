/*
 * Checks /cgive completion for the last word typed.
 */
package darth.darthscustoms;

import static darth.darthscustoms.Host.assertPrinted;

import org.junit.Test;

public class TabCompleteTest {

    @Test
    public void completesTheWordBeingTypedTowardTheCustoms() throws Exception {
        String printed = Host.fresh("join Steve 0 64 0", "Steve tab /cgive ", "Steve tab /cgive TI", "Steve tab /cgive timber ",
                "Steve tab /cgive end x");
        // An empty word lists every custom, 'TI' matches timber in any case, 'timber ' offers axe,
        // and 'end x' offers nothing.
        assertPrinted(printed, "[tab Steve] end, zeus, hedge, light, auto, timber, phantoms, reggiball, boomer", "[tab Steve] timber",
                "[tab Steve] axe", "[tab Steve] ");
    }
}
