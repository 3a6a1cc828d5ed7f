/*
 * Runs aapt to regenerate R.java under target from the manifest and resources, then checks that
 * every public int field of each nested class of the compiled R appears there with the same name
 * and hex value.
 */
package com.brirevo.dev.castlefigth;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target")
                .inheritIO().start();
        // A nonzero exit fails here, before the generated file is read.
        assertEquals(0, aapt.waitFor());
        String built = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads the static value, and %08x zero-pads it, so 2130968576
                // becomes " name=0x7f040000;".
                String entry = String.format(" %s=0x%08x;", field.getName(), field.getInt(null));
                assertTrue(type.getSimpleName() + entry, built.contains(entry));
            }
        }
    }
}
