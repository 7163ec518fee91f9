/*
 * Encrypts text to Base64 and decrypts it back with one fixed key and IV, creating a new Cipher
 * for each call.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the given 16-character key and IV; cipher text is Base64.
 */
public class TextCipher {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public TextCipher(String key, String iv) {
        // The key's UTF-8 bytes must be 16, 24 or 32 long for AES, or init fails and run throws
        // IllegalStateException.
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        // The IV must encode to exactly 16 bytes.
        this.iv = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
    }

    public String encrypt(String text) {
        byte[] bytes = run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public String decrypt(String text) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Checked crypto errors, such as bad padding when decrypting the wrong input, surface
            // as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
