// By the owner's rule the bundled archive stays encoded: this class decodes nothing and has no
// working decoder. decrypt always throws, and ArchiveRestoreManager handles the IOException.
package net.prironia.anekdot.utils;

import java.io.IOException;

/**
 * Placeholder for the archive decoder; every call fails.
 */
public class AES {

    public static String decrypt(String key, byte[] encrypted) throws IOException {
        throw new IOException("The archive stays encoded: no decoder is provided");
    }
}
