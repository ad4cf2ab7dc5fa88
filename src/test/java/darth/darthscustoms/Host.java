package darth.darthscustoms;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_15_R1.CraftServer;

// Starts the stand-in server (stubs/) with the plug-in from target/classes, as the start command does with its jar,
// types the console lines, and gives back what it printed.
class Host {
    /**
     * This path is relative to the working directory and shared by every test, so each start reads
     * whatever the last one left unless fresh or with sets it.
     */
    static final File CONFIG = new File("plugins/DarthsCustoms/config.yml");

    // a first start: no config.yml yet
    static String fresh(String... lines) throws Exception {
        CONFIG.delete();
        return run(lines);
    }

    // a start that finds this config.yml
    static String with(String config, String... lines) throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), config.getBytes(UTF_8));
        return run(lines);
    }

    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // Passes the classes folder in place of a jar. File.toURI adds the trailing slash that
            // makes URLClassLoader read it as a directory.
            CraftServer.main(new String[] {new File(DarthsCustoms.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()});
        } finally {
            // Restored even when the server throws, so later output goes to the real console
            // again.
            System.setOut(out);
            System.setIn(in);
        }
        return printed.toString("UTF-8");
    }

    // each line printed whole, in this order
    static void assertPrinted(String printed, String... lines) {
        int at = 0;
        for (String line : lines) {
            // at is not moved past a match, so two equal expected lines can both match one printed
            // line.
            at = printed.indexOf(line + "\n", at);
            assertTrue("expected, in this order: " + line + "\nin:\n" + printed, at >= 0);
        }
    }

    static void assertNotPrinted(String printed, String... parts) {
        for (String part : parts) {
            assertTrue("not expected: " + part + "\nin:\n" + printed, !printed.contains(part));
        }
    }
}
