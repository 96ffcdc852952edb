/*
 * Pins the contract of Options and Option. A lookup falls back to an option's default only when
 * its key is absent. Options compare by key alone. Only options that have an encoder feed the disk
 * cache digest, and they do so in insertion order.
 */
package app.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void getGivesStoredValueOrDefault() {
        Option<Integer> width = Option.create(10, "width");
        Option<Integer> height = Option.create(20, "height");
        Option<Integer> depth = Option.create(30, "depth");
        Options options = new Options();
        options.values.put(height, 5);
        // A key stored with null still counts as present, so get must return null, not the default
        // 30.
        options.values.put(depth, null);
        assertEquals(Integer.valueOf(10), options.get(width));
        assertEquals(Integer.valueOf(5), options.get(height));
        assertNull(options.get(depth));
    }

    @Test
    public void optionsAreEqualByKeyAloneAndNeedAKey() {
        Option.Encoder<Object> encoder = (keyBytes, value, digest) -> digest.update(keyBytes);
        // Different defaults and a custom encoder still compare equal, because only the key string
        // counts.
        assertEquals(Option.create(1, "key"), new Option<>("key", 2, encoder));
        assertEquals(Option.create(1, "key").hashCode(), new Option<>("key", 2, encoder).hashCode());
        assertNotEquals(Option.create(1, "key"), Option.create(1, "other"));
        // An empty key is refused when the option is created.
        assertThrows(IllegalArgumentException.class, () -> Option.create(1, ""));
    }

    @Test
    public void updateDiskCacheKeyFeedsEncodersInIndexOrder() throws Exception {
        List<String> calls = new ArrayList<>();
        Option.Encoder<Object> recorder = (keyBytes, value, digest) -> {
            calls.add(new String(keyBytes, StandardCharsets.UTF_8) + "=" + value);
            digest.update(keyBytes);
        };
        Options options = new Options();
        // zéta is non-ASCII, so the recorded string and the digest also check that key bytes are
        // UTF-8.
        options.values.put(new Option<>("zéta", 0, recorder), 1);
        // Made by create with no encoder, so its key and value must reach neither calls nor the
        // digest.
        options.values.put(Option.create(0, "silent"), 2);
        options.values.put(new Option<>("alpha", 0, recorder), 3);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        // Insertion order, not alphabetical order: zéta comes before alpha.
        assertEquals(Arrays.asList("zéta=1", "alpha=3"), calls);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("zétaalpha".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }
}
