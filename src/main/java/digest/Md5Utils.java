/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks, so memory use stays
 * the same for any file size, then renders the 16-byte digest as hex.
 */
package digest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * The file's MD5 as 32 lower-case hex digits.
     */
    public static String getFileMd5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file, and only the len bytes actually read are fed to the
            // digest.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x pads to two digits and treats the byte as unsigned: 10 gives "0a" and -1 gives
            // "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
