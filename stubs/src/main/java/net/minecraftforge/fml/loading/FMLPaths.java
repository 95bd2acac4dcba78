// Stand-in for Forge's FMLPaths: config/ under the game directory, which is the working directory.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.nio.file.*;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        try {
            return Files.createDirectories(Path.of("config").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
