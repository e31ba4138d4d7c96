package it.selvitia.midi.text;

/**
 * Language groups used to list the text encodings.
 */
public enum TextLanguage
{
    UNICODE,
    WESTERN,
    CENTRAL_EUROPEAN,
    CYRILLIC,
    GREEK,
    TURKISH,
    HEBREW,
    ARABIC,
    BALTIC,
    VIETNAMESE,
    THAI,
    JAPANESE,
    CHINESE_SIMPLIFIED,
    CHINESE_TRADITIONAL,
    KOREAN
}
