/*
 * Lets a value feed its content into a disk cache MessageDigest, with UTF-8 as the shared charset.
 */
package app.options;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A key whose content feeds a disk cache digest.
 */
public interface CacheKey {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDiskCacheKey(MessageDigest messageDigest);
}
