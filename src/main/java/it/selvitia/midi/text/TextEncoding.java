/*
 * Maps each supported text encoding to a charset name and a language group. getCharset resolves
 * the name on every call. If the platform lacks that charset or refuses the name, it falls back to
 * ISO-8859-1, so callers always get a usable Charset; toCharset returns the same result.
 */
package it.selvitia.midi.text;

import java.nio.charset.Charset;

/**
 * Text encodings that lyrics and song texts may use, each with the language group it belongs to.
 */
public enum TextEncoding
{
    /**
     * DEFAULT decodes as windows-1252, a Western encoding, not as UTF-8.
     */
    DEFAULT("windows-1252", TextLanguage.WESTERN),
    UTF_8("UTF-8", TextLanguage.UNICODE),
    UTF_16("UTF-16", TextLanguage.UNICODE),
    ISO_8859_1("ISO-8859-1", TextLanguage.WESTERN),
    ISO_8859_15("ISO-8859-15", TextLanguage.WESTERN),
    WINDOWS_1250("windows-1250", TextLanguage.CENTRAL_EUROPEAN),
    ISO_8859_2("ISO-8859-2", TextLanguage.CENTRAL_EUROPEAN),
    WINDOWS_1251("windows-1251", TextLanguage.CYRILLIC),
    KOI8_R("KOI8-R", TextLanguage.CYRILLIC),
    ISO_8859_5("ISO-8859-5", TextLanguage.CYRILLIC),
    WINDOWS_1253("windows-1253", TextLanguage.GREEK),
    ISO_8859_7("ISO-8859-7", TextLanguage.GREEK),
    WINDOWS_1254("windows-1254", TextLanguage.TURKISH),
    ISO_8859_9("ISO-8859-9", TextLanguage.TURKISH),
    WINDOWS_1255("windows-1255", TextLanguage.HEBREW),
    ISO_8859_8("ISO-8859-8", TextLanguage.HEBREW),
    WINDOWS_1256("windows-1256", TextLanguage.ARABIC),
    ISO_8859_6("ISO-8859-6", TextLanguage.ARABIC),
    WINDOWS_1257("windows-1257", TextLanguage.BALTIC),
    ISO_8859_4("ISO-8859-4", TextLanguage.BALTIC),
    WINDOWS_1258("windows-1258", TextLanguage.VIETNAMESE),
    TIS_620("TIS-620", TextLanguage.THAI),
    Shift_JIS("Shift_JIS", TextLanguage.JAPANESE),
    EUC_JP("EUC-JP", TextLanguage.JAPANESE),
    ISO_2022_JP("ISO-2022-JP", TextLanguage.JAPANESE),
    GB18030("GB18030", TextLanguage.CHINESE_SIMPLIFIED),
    GBK("GBK", TextLanguage.CHINESE_SIMPLIFIED),
    HZ_GB_2312("HZ-GB-2312", TextLanguage.CHINESE_SIMPLIFIED),
    BIG_5("Big5", TextLanguage.CHINESE_TRADITIONAL),
    EUC_KR("EUC-KR", TextLanguage.KOREAN),
    ISO_2022_KR("ISO-2022-KR", TextLanguage.KOREAN);

    /**
     * Name of the charset, as Charset.forName() takes it.
     */
    public final String charsetName;

    /**
     * The group lets encodings be listed by language, for example windows-1251, KOI8-R and
     * ISO-8859-5 under CYRILLIC.
     */
    private final TextLanguage language;

    TextEncoding(String charsetName, TextLanguage language)
    {
        this.charsetName = charsetName;
        this.language = language;
    }

    public final TextLanguage getLanguage()
    {
        return language;
    }

    /**
     * The charset of this encoding; ISO-8859-1 when the platform does not provide it.
     */
    public final Charset getCharset()
    {
        // Charset.forName throws for an unknown or unsupported name, and any exception raised here
        // leads to the fallback.
        try
        {
            return Charset.forName(charsetName);
        }
        catch (Exception e)
        {
            // Every Java platform must provide ISO-8859-1, so this lookup does not fail.
            return Charset.forName("ISO-8859-1");
        }
    }

    /**
     * Returns exactly what getCharset returns, fallback included.
     */
    public final Charset toCharset()
    {
        return getCharset();
    }
}
