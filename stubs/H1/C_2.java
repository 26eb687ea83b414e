// Stand-in for the media player's Util (obfuscated, an Android library): the date-time parser.
package H1;

import java.time.OffsetDateTime;

public class C_2 {
    /** An ISO-8601 date-time with offset, as milliseconds since the epoch. */
    public static long H(String value) {
        // Text without an offset throws here; the library's parser accepts it and reads it as UTC.
        return OffsetDateTime.parse(value).toInstant().toEpochMilli();
    }
}
