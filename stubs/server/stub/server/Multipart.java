/*
 * Part of the stand-in server (see ShopServer): reads a multipart/form-data body.
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Multipart {

    private Multipart() {
    }

    /** Puts the text fields into fields and returns the bytes of the file part, if any. */
    static byte[] parse(byte[] body, String boundary, Map<String, String> fields) {
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String marker = "--" + boundary;
        byte[] file = null;
        for (int at = text.indexOf(marker); at >= 0; ) {
            int next = text.indexOf(marker, at + marker.length());
            if (next < 0) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", at);
            String head = text.substring(at, headEnd);
            int start = headEnd + 4;
            int end = next - 2;
            int nameAt = head.indexOf("name=\"") + 6;
            String name = head.substring(nameAt, head.indexOf('"', nameAt));
            if (head.contains("filename=")) {
                file = new byte[end - start];
                System.arraycopy(body, start, file, 0, file.length);
            } else {
                fields.put(name, new String(body, start, end - start, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return file;
    }
}
