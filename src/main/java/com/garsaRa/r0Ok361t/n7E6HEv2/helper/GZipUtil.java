/*
 * Gzips a string's UTF-8 bytes and returns the compressed data as single-line Base64 text.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {

    public static String compress(String content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        // The bytes are read only after the try block, because closing the gzip stream writes its
        // trailer; reading them earlier would give a truncated stream.
        return Base64Utils.encode(out.toByteArray());
    }
}
