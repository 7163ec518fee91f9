/*
 * Checks that text encrypted by TextCipher differs from the input and decrypts back to it,
 * non-ASCII characters included.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored password is ciphered and comes back unchanged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextCipherTest {
    @Test
    public void roundTrip() {
        TextCipher cipher = new TextCipher("YOUR_CIPHER_KEY_", "YOUR_CIPHER_IV__");
        String stored = cipher.encrypt("pässwort-123");
        assertNotEquals("pässwort-123", stored);
        // Decrypting with a fresh instance built from the same key and IV shows the result depends
        // only on those two values, not on the encrypting instance.
        assertEquals("pässwort-123", new TextCipher("YOUR_CIPHER_KEY_", "YOUR_CIPHER_IV__").decrypt(stored));
    }
}
