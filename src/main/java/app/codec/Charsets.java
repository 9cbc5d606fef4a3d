package app.codec;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Character sets looked up once when the class loads. {@link #SJIS} is null where the
 * platform does not support it.
 */
public abstract class Charsets {

    public static final Charset DEFAULT = Charset.defaultCharset();

    public static final Charset SJIS;

    static {
        Charset charset;
        // SJIS stays null when the platform lacks it, and callers must check for that.
        try {
            charset = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException e) {
            charset = null;
        }
        SJIS = charset;
        try {
            Charset.forName("GB2312");
        } catch (UnsupportedCharsetException e) {
        }

        // The EUC_JP lookup and the two flags below are local and kept nowhere; the lookups only
        // probe support.
        try {
            charset = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException e) {
            charset = null;
        }
        boolean shiftJis = SJIS != null && SJIS.equals(DEFAULT);
        boolean eucJp = charset != null && charset.equals(DEFAULT);
    }
}
