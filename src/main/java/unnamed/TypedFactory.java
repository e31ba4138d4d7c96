/*
 * Combines static throw helpers, a bitmap decode wrapper and a factory selected by kind.
 * newCollection returns an empty collection or map chosen by kind. read parses one JSON object:
 * kind 26 into a build-id record, 27 into a file name with Base64 contents, 28 into a rollout
 * assignment, and any other kind into a record with name, importance and frames. Each reader skips
 * unknown keys and, after the closing brace, names every missing required property in an
 * IllegalStateException. Both methods switch on the same field, so a kind meant for one takes the
 * other's default branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import com.google.gson.internal.LinkedTreeMap;

import java.util.concurrent.ConcurrentHashMap;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TypedFactory implements JsonValueReader, CollectionFactory {
    /**
     * Selects the branch in both methods; kind 20 gives a TreeSet from newCollection, yet read
     * with kind 20 takes the name, importance and frames branch.
     */
    public final int kind;

    public TypedFactory(int i) {
        this.kind = i;
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    /**
     * EOFException is checked, but routing it through sneakyThrow lets this method throw it with
     * no throws clause.
     */
    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * The message ends with character 8230, the horizontal ellipsis.
     */
    public static void throwEofWithLimit(long j, Object obj) throws EOFException {
        throw new EOFException("\\n not found: limit=" + j + " content=" + obj + (char) 8230);
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgumentFromObject(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    /**
     * The number is appended to the caller's builder, which stays changed, before the exception is
     * thrown with its whole contents.
     */
    public static void throwIllegalArgumentWithBuilder(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentWithBuilderObject(Object obj, StringBuilder sb) {
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentWithFour(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4);
    }

    /**
     * The int is appended as a character, not as digits, after the prefix and the three objects.
     */
    public static void throwIllegalArgumentWithObjects(int i, Object obj, Object obj2, Object obj3, String str) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + ((char) i));
    }

    public static void throwIllegalArgumentWithPrefix(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalStateWithObjects(Object obj, Object obj2, String str) {
        throw new IllegalStateException(str + obj + obj2);
    }

    /**
     * Throws a checked IOException with no throws clause, as throwEof does.
     */
    public static void throwIoException(String str) {
        throw sneakyThrow(new IOException(str));
    }

    public static void throwNumberFormat(Object obj, String str) {
        throw new NumberFormatException(str + obj);
    }

    public static void throwPeerUnverified(Object obj, String str) throws SSLPeerUnverifiedException {
        throw new SSLPeerUnverifiedException(str + obj);
    }

    /**
     * Both failure types become ImageDecoderException: a ParserException gets a message with the
     * array length and the input length, and any other IOException is wrapped directly.
     * ParserException is an IOException subclass, so its catch must come first or the code does
     * not compile.
     */
    public static Bitmap decodeBitmap(byte[] bArr, int i) throws ImageDecoderException {
        try {
            return ResultState.decodeBitmap(bArr, i);
        } catch (ParserException e) {
            StringBuilder sb = new StringBuilder("Could not decode image data with BitmapFactory. (data.length = ");
            sb.append(bArr.length);
            sb.append(", input length = ");
            sb.append(i);
            sb.append(")");
            throw new ImageDecoderException(sb.toString(), e);
        } catch (IOException e2) {
            throw new ImageDecoderException(e2);
        }
    }

    @Override
    public Object newCollection() {
        // Kinds 16-23 each pick one type; every other kind gets a TreeMap.
        switch (this.kind) {
            case 16:
                return new ArrayList<>();
            case 17:
                return new ConcurrentHashMap<>();
            case 18:
                return new ConcurrentSkipListMap<>();
            case 19:
                return new LinkedHashSet<>();
            case 20:
                return new TreeSet<>();
            case 21:
                return new ArrayDeque<>();
            case 22:
                return new LinkedTreeMap<>(true);
            case 23:
                return new LinkedHashMap<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        String value;
        switch (this.kind) {
            case 26:
                jsonReader.beginObject();
                String arch = null;
                String buildId = null;
                String libraryName = null;
                // Keys may come in any order, unknown keys are skipped with skipValue, and a
                // repeated key keeps its last value.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName != null) {
                                break;
                            } else {
                                ThrowingHelper.throwNullPointer("Null libraryName");
                                return null;
                            }
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch != null) {
                                break;
                            } else {
                                ThrowingHelper.throwNullPointer("Null arch");
                                return null;
                            }
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId != null) {
                                break;
                            } else {
                                ThrowingHelper.throwNullPointer("Null buildId");
                                return null;
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Each missing field adds its name with a leading space, e.g. " arch buildId" when
                // only libraryName was present, and StringsHelper.prepend joins that with the
                // prefix.
                if (arch == null || libraryName == null || buildId == null) {
                    StringBuilder sb2 = new StringBuilder();
                    if (arch == null) {
                        sb2.append(" arch");
                    }
                    if (libraryName == null) {
                        sb2.append(" libraryName");
                    }
                    if (buildId == null) {
                        sb2.append(" buildId");
                    }
                    throwIllegalState(StringsHelper.prepend(sb2, "Missing required properties:"));
                    return null;
                }
                // Arguments go in the order arch, libraryName, buildId.
                return new BuildIdInfo(arch, libraryName, buildId);
            case 27:
                jsonReader.beginObject();
                String filename = null;
                byte[] bArr = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (name.equals("filename")) {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            ThrowingHelper.throwNullPointer("Null filename");
                            return null;
                        }
                    } else if (name.equals("contents")) {
                        // Contents are Base64 text decoded with flag 2, NO_WRAP.
                        bArr = Base64.decode(jsonReader.nextString(), 2);
                        if (bArr == null) {
                            ThrowingHelper.throwNullPointer("Null contents");
                            return null;
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                if (filename != null && bArr != null) {
                    return new FileContents(filename, bArr);
                }
                StringBuilder sb3 = new StringBuilder();
                if (filename == null) {
                    sb3.append(" filename");
                }
                if (bArr == null) {
                    sb3.append(" contents");
                }
                throwIllegalState(StringsHelper.prepend(sb3, "Missing required properties:"));
                return null;
            case 28:
                // Top-level fields go straight into the builder, and build() decides which of them
                // are required; here only the nested rolloutVariant is checked for missing fields.
                RolloutBuilder rolloutBuilder = new RolloutBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "parameterKey":
                            value = jsonReader.nextString();
                            if (value != null) {
                                rolloutBuilder.parameterKey = value;
                                break;
                            } else {
                                ThrowingHelper.throwNullPointer("Null parameterKey");
                                return null;
                            }
                        case "templateVersion":
                            rolloutBuilder.templateVersion = jsonReader.nextLong();
                            // Bit 1 records that templateVersion was read, since a long has no
                            // null to mark it absent.
                            rolloutBuilder.presentFlags |= 1;
                            break;
                        case "rolloutVariant":
                            // The nested object needs both rolloutId and variantId; if either is
                            // missing, the exception is thrown before the outer object is closed.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantField = jsonReader.nextName();
                                if (variantField.equals("variantId")) {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        ThrowingHelper.throwNullPointer("Null variantId");
                                        return null;
                                    }
                                } else if (variantField.equals("rolloutId")) {
                                    rolloutId = jsonReader.nextString();
                                    if (rolloutId == null) {
                                        ThrowingHelper.throwNullPointer("Null rolloutId");
                                        return null;
                                    }
                                } else {
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                // RolloutVariant takes rolloutId first, then variantId.
                                rolloutBuilder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                break;
                            } else {
                                StringBuilder sb4 = new StringBuilder();
                                if (rolloutId == null) {
                                    sb4.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    sb4.append(" variantId");
                                }
                                throwIllegalState(StringsHelper.prepend(sb4, "Missing required properties:"));
                                return null;
                            }
                        case "parameterValue":
                            value = jsonReader.nextString();
                            if (value != null) {
                                rolloutBuilder.parameterValue = value;
                                break;
                            } else {
                                ThrowingHelper.throwNullPointer("Null parameterValue");
                                return null;
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return rolloutBuilder.build();
            default:
                // Importance is an int with no null state, so hasImportance records whether the
                // key was seen, and an explicit importance of 0 is accepted.
                jsonReader.beginObject();
                int importance = 0;
                List list = null;
                boolean hasImportance = false;
                String threadName = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "frames":
                            // Frames come from ListReader as one list, with each element read by
                            // an ElementAdapter built with 1.
                            list = ListReader.readList(jsonReader, new ElementAdapter(1));
                            if (list != null) {
                                break;
                            } else {
                                ThrowingHelper.throwNullPointer("Null frames");
                                return null;
                            }
                        case "name":
                            threadName = jsonReader.nextString();
                            if (threadName != null) {
                                break;
                            } else {
                                ThrowingHelper.throwNullPointer("Null name");
                                return null;
                            }
                        case "importance":
                            importance = jsonReader.nextInt();
                            hasImportance = true;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (hasImportance && threadName != null && list != null) {
                    return new FrameInfo(importance, threadName, list);
                }
                // Missing names are listed in the order name, importance, frames, e.g. "
                // importance frames" when only name was present.
                StringBuilder sb = new StringBuilder();
                if (threadName == null) {
                    sb.append(" name");
                }
                if (!hasImportance) {
                    sb.append(" importance");
                }
                if (list == null) {
                    sb.append(" frames");
                }
                throwIllegalState(StringsHelper.prepend(sb, "Missing required properties:"));
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
