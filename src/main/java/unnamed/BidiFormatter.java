package unnamed;

import android.text.SpannableStringBuilder;

/**
 * Wraps an arbitrary string in directional Unicode control characters (LRE, RLE,
 * and PDF) and directional marks, so that the string is displayed correctly in its own
 * direction inside an LTR or RTL context, without influencing or being influenced by the
 * content surrounding it.
 */
public final class BidiFormatter {
    /**
     * Unicode "Left-To-Right Mark".
     */
    public static final String LRM_STRING;

    /**
     * Unicode "Right-To-Left Mark".
     */
    public static final String RLM_STRING;

    /**
     * Left-To-Right formatter.
     */
    public static final BidiFormatter LTR;

    /**
     * Right-To-Left formatter.
     */
    public static final BidiFormatter RTL;

    static {
        // Loads the direction heuristics
        DirectionHeuristic defaultHeuristic = DirectionHeuristics.DEFAULT;
        // U+200E and U+200F are the left-to-right and right-to-left marks.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public final boolean isRtl;

    /**
     * Only the context direction is stored.
     */
    public BidiFormatter(boolean isRtlContext) {
        DirectionHeuristic heuristic = DirectionHeuristics.LTR;
        isRtl = isRtlContext;
    }

    /**
     * Estimates the directionality at the start of the text.
     *
     * @return -1 for LTR, 1 for RTL, 0 if unknown
     */
    public static int getEntryDirection(CharSequence str) {
        // Directionality codes are Character constants: 0 LTR, 1 RTL, 2 RTL Arabic, 9 whitespace,
        // 14/15 LRE/LRO, 16/17 RLE/RLO, 18 PDF.
        ReverseBidiIterator iterator = new ReverseBidiIterator(str);
        iterator.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        // A strong character at level 0 returns at once; a non-whitespace character inside an
        // embedding ends the scan and records its level.
        while (iterator.index < iterator.length && firstNonEmptyLevel == 0) {
            int index = iterator.index;
            CharSequence text = iterator.text;
            char current = text.charAt(index);
            iterator.lastChar = current;
            byte directionality;
            // A surrogate pair is read as one code point and advances the index by 2.
            if (Character.isHighSurrogate(current)) {
                int codePoint = Character.codePointAt(text, index);
                iterator.index = index + Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                iterator.index = index + 1;
                // Chars below U+0700 use the precomputed table, others ask Character.
                if (current < '\u0700') {
                    directionality = ReverseBidiIterator.DIR_TYPE_CACHE[current];
                } else {
                    directionality = Character.getDirectionality(current);
                }
            }
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingDirection = -1;
                    continue;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingDirection = 1;
                    continue;
                case 18:
                    embeddingLevel--;
                    embeddingDirection = 0;
                    continue;
                default:
                    break;
            }
            // At level 0 this stays 0, so neutral characters outside embeddings do not stop the
            // scan.
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walk back to the embedding that opened the first non-empty level
            while (iterator.index > 0) {
                switch (iterator.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case 18:
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
        }
        // Also reached for empty text or text with only neutral characters.
        return 0;
    }

    /**
     * Estimates the directionality at the end of the text.
     *
     * @return -1 for LTR, 1 for RTL, 0 if unknown
     */
    public static int getExitDirection(CharSequence str) {
        ReverseBidiIterator iterator = new ReverseBidiIterator(str);
        iterator.index = iterator.length;
        int embeddingLevel = 0;
        scan:
        while (true) {
            // continue scan re-enters here, capturing the current level as the level of the last
            // non-neutral character while keeping the position.
            int lastNonEmptyLevel = embeddingLevel;
            // Example: "abc" reads 'c' first, an LTR character at level 0, and returns -1.
            while (iterator.index > 0) {
                byte directionality = iterator.previousDirectionality();
                switch (directionality) {
                    case 0:
                        if (embeddingLevel == 0) {
                            return -1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        break;
                    case 1:
                    case 2:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        if (lastNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case 16:
                    case 17:
                        if (lastNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case 18:
                        // Walking backwards, a PDF enters an embedding, so the level rises.
                        embeddingLevel++;
                        break;
                    default:
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        break;
                }
            }
            // Reached the start of the text without a decision.
            return 0;
        }
    }

    /**
     * Returns input text wrapped in Unicode formatting characters such that its directionality
     * is kept inside the context of this formatter. The directionality of the input is estimated
     * with the default heuristic, and marks are added at the start and at the end when the text
     * could otherwise influence the surrounding content.
     *
     * @param str The input string.
     * @return The wrapped string.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        DirectionHeuristic heuristic = DirectionHeuristics.DEFAULT;
        // A null input returns null instead of a builder.
        if (str == null) {
            return null;
        }
        boolean isRtlText = heuristic.isRtl(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Mark before the text if its start could influence the context
        boolean dirCheckEntry = (isRtlText ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(str, str.length());
        String directionalMarkPrefix = "";
        // In an LTR context an LRM is prepended when the check is true or the text starts RTL; in
        // an RTL context an RLM is prepended in the mirrored cases.
        if (!isRtl) {
            if (dirCheckEntry || getEntryDirection(str) == 1) {
                directionalMarkPrefix = LRM_STRING;
            }
        } else if (!dirCheckEntry || getEntryDirection(str) == -1) {
            directionalMarkPrefix = RLM_STRING;
        }
        result.append(directionalMarkPrefix);
        // Text whose direction differs from the context is wrapped in RLE (U+202B) or LRE (U+202A)
        // and closed with PDF (U+202C).
        if (isRtlText != isRtl) {
            result.append(isRtlText ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        // Mark after the text if its end could influence the context
        boolean dirCheckExit = (isRtlText ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(str, str.length());
        String directionalMarkSuffix = "";
        // The suffix mark follows the same rules as the prefix, using the exit direction.
        if (!isRtl) {
            if (dirCheckExit || getExitDirection(str) == 1) {
                directionalMarkSuffix = LRM_STRING;
            }
        } else if (!dirCheckExit || getExitDirection(str) == -1) {
            directionalMarkSuffix = RLM_STRING;
        }
        result.append(directionalMarkSuffix);
        return result;
    }
}
