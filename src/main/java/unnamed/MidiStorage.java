/*
 * Manages the app's files on Android storage: directories for shared, audio, preset and asset
 * files, local copies of documents opened by uri, timestamped export and share file names, and
 * decryption of bundled encrypted assets. initStorageDirs must run first, because it is the only
 * method that sets shareDir, audioDir, presetsDir and assetDir, and createShareFile returns null
 * until it has run. Encrypted data is read through openEncryptedAsset, which loadAssetBuffer uses
 * to fill a direct little-endian buffer. decryptAssetToFile writes one asset to disk through a
 * temporary file. getCachedFile is static, does not use the instance, and deletes the other files
 * in its copy directory once it has chosen a cache file name.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import it.selvitia.midi.R;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;
import it.selvitia.util.file.StorageItemFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MidiStorage {
    /**
     * Names of the assets that initStorageDirs keeps and decrypts into assetDir; Arrays.asList()
     * with no arguments gives an empty list, so as declared every file in assetDir is deleted and
     * nothing is decrypted.
     */
    public static final List assetNames = Arrays.asList();
    public final Context context;
    /**
     * These four directories stay null until initStorageDirs assigns them; presetsDir and shareDir
     * may still be null afterwards.
     */
    public File assetDir;
    public File shareDir;
    public File audioDir;
    public File presetsDir;

    public MidiStorage(Context context) {
        this.context = context;
    }

    // Returns a local file for the uri, copying documents into the cache directory when needed.
    public static File getCachedFile(Context context, Uri uri) {
        File cacheDir = null;
        File cacheFile = null;

        // A null uri skips everything and falls through to return the still-null cacheFile.
        if (uri != null) {
            try {
                cacheDir = StorageUtil.selectDir(context, "copy");
                if (DebugFlags.enabled) {
                    Log.d("MidiStorage", "Storage copy path: " + cacheDir);
                }

                if (cacheDir == null) {
                    return null;
                }

                StorageItem storageItem = StorageItem.fromUri(uri);
                if (DebugFlags.enabled) {
                    Log.d("MidiStorage", "Remote file is " + storageItem);
                }

                // Plain files are returned directly with no copy; cacheFile is still null at this
                // point, so the finally block deletes nothing.
                if (storageItem instanceof StorageItemFile) {
                    return storageItem.getFile();
                }

                // The name is derived only from the uri text, so repeated calls for the same uri
                // reuse one cache file.
                String encodedName = new Base32Encoder((byte) 0, 1).encode(ByteEncoder.toBytes(ByteBuffer.wrap(uri.toString().getBytes()), null));
                cacheFile = new File(cacheDir, "ttf-" + encodedName);

                if (DebugFlags.enabled) {
                    Log.d("MidiStorage", "Cache file is " + cacheFile);
                }

                Long remoteSize = storageItem.getSize();
                // Reuse is decided by length alone: a null size always forces a new copy, and
                // because a missing file has length 0, a reported size of 0 counts as already
                // present.
                if (remoteSize != null && remoteSize == cacheFile.length()) {
                    if (DebugFlags.enabled) {
                        Log.d("MidiStorage", "Cache file already present (size=" + remoteSize + ")");
                    }
                } else {
                    if (DebugFlags.enabled) {
                        Log.d("MidiStorage", "Copying document in cache file");
                    }

                    // Any item that is not a StorageItemFile is cast to StorageItemDocument;
                    // another type throws ClassCastException, which the catch below turns into a
                    // null result.
                    try (InputStream inputStream = ((StorageItemDocument) storageItem).openInputStream()) {
                        StorageUtil.copyToFile(cacheFile, inputStream);
                    }
                }
            } catch (Exception e) {
                if (DebugFlags.enabled) {
                    Log.w("MidiStorage", "Something went wrong", e);
                }
                ErrorReporter.report(e);
                return null;
            } finally {
                // cacheFile's name always starts with ttf-, so every other entry in the copy
                // directory is deleted. This also runs after a failure once the name was chosen,
                // and the early returns above have not yet set cacheFile.
                if (cacheDir != null && cacheFile != null) {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (cacheFile.getName().startsWith("ttf") && !cacheFile.equals(f)) {
                                if (DebugFlags.enabled) {
                                    Log.i("MidiStorage", "Deleting old file: " + f);
                                }
                                f.delete();
                            }
                        }
                    }
                }
            }
        }

        return cacheFile;
    }

    /**
     * Decrypts DATA.raw lazily as the stream is read; the caller owns the stream, and closing the
     * CipherInputStream also closes the asset stream.
     */
    public final InputStream openEncryptedAsset() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        InputStream inputStream = context.getAssets().open("DATA.raw");
        IvParameterSpec ivParameterSpec = new IvParameterSpec("AES_KEY_16_BYTES".getBytes("UTF-8"));
        SecretKeySpec secretKeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 2 = decrypt mode
        cipher.init(2, secretKeySpec, ivParameterSpec);
        return new CipherInputStream(inputStream, cipher);
    }

    public final boolean decryptAssetToFile(File outputFile, String assetName) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // An existing output file is never rewritten, so a returned false means the asset was
        // already on disk.
        if (outputFile.exists()) {
            return false;
        }

        File parent = outputFile.getParentFile();
        // The temporary file is created next to the target so that the rename can put the complete
        // file in place in one step and outputFile never holds partial data.
        File tempFile = File.createTempFile("TEMPFILE", null, parent);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            inputStream = context.getAssets().open(assetName);
            fileOutputStream = new FileOutputStream(tempFile);

            IvParameterSpec ivParameterSpec = new IvParameterSpec("AES_KEY_16_BYTES".getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 2 = decrypt mode
            cipher.init(2, secretKeySpec, ivParameterSpec);

            // From here on, inputStream is the decrypting wrapper, and the catch block closes the
            // wrapper together with the asset stream it wraps.
            inputStream = new CipherInputStream(inputStream, cipher);

            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks; decryption errors raised while reading go to the catch,
            // which closes both streams and rethrows.
            while ((len = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            if (inputStream != null) inputStream.close();
            if (fileOutputStream != null) fileOutputStream.close();
            throw e;
        }

        inputStream.close();
        fileOutputStream.close();

        // If the rename fails, both files go to SessionEventMapper.throwIoException; false is
        // returned only if that call returns normally.
        if (!tempFile.renameTo(outputFile)) {
            SessionEventMapper.throwIoException(tempFile, outputFile, "Unable to rename ");
            return false;
        }
        return true;
    }

    /**
     * Builds the name as the sanitized base name with dots turned into underscores, then a dash, a
     * 14-digit yyyyMMddHHmmss timestamp, a dot and the extension; for example, base name null and
     * extension mid give MidiClef-, then 14 digits, then .mid.
     */
    public final File createExportFile(String baseName, String extension) {
        if (baseName == null || baseName.length() == 0) {
            baseName = "MidiClef";
        }

        File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        String appDirName = context.getString(R.string.app_music_dir);
        File exportDir = new File(musicDir, appDirName);

        // mkdirs also returns false when the directory already exists, so this log also appears
        // for an existing folder, and the path is returned in any case.
        if (!exportDir.mkdirs() && DebugFlags.enabled) {
            Log.e("MidiStorage", "Directory not created");
        }

        String sanitizedBase = StorageUtil.toFileName(baseName).replace('.', '_');
        // Locale.US keeps the digits ASCII. Two calls within the same second with the same base
        // name and extension produce the same file name.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String fileName = sanitizedBase + "-" + timestamp + "." + extension;

        return new File(exportDir, fileName);
    }

    public final File createShareFile(String baseName, String extension) {
        if (baseName == null || baseName.length() == 0) {
            baseName = "MidiClef";
        }

        // shareDir is set only by initStorageDirs, so before that call, or when no share directory
        // could be selected, no file is offered.
        if (shareDir == null) {
            return null;
        }

        String sanitizedBase = StorageUtil.toFileName(baseName).replace('.', '_');
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String fileName = sanitizedBase + "-" + timestamp + "." + extension;

        return new File(shareDir, fileName);
    }

    /**
     * Returns a direct little-endian buffer with the decrypted data. Its position is left just
     * after the last byte written, so a reader has to flip or rewind it first.
     */
    public final ByteBuffer loadAssetBuffer() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (DebugFlags.enabled) {
            Log.d("MidiStorage", "Loading asset 'DATA.raw' to ByteBuffer with chipherMode=2");
        }

        long assetLength = -1;

        // openFd throws for assets stored compressed in the package; the length then stays -1 and
        // the byte-array path below is used.
        try (AssetFileDescriptor fd = context.getAssets().openFd("DATA.raw")) {
            assetLength = fd.getLength();
        } catch (Exception e) {
            if (DebugFlags.enabled) {
                Log.i("MidiStorage", "Unable to open asset file descriptor: " + e.getMessage());
            }
        }

        if (DebugFlags.enabled) {
            Log.d("MidiStorage", "Asset length=" + assetLength);
        }

        ByteBuffer byteBuffer;

        // Without a known length, all decrypted bytes are collected first, so the buffer is sized
        // exactly to the data.
        if (assetLength == -1L) {
            if (DebugFlags.enabled) {
                Log.d("MidiStorage", "Loading asset 'DATA.raw' to byte[] with chipherMode=2");
            }

            try (InputStream inputStream = openEncryptedAsset();
                 ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {

                byte[] buffer = new byte[4096];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                byte[] data = outputStream.toByteArray();
                ByteBuffer directBuffer = ByteBuffer.allocateDirect(data.length);
                directBuffer.order(ByteOrder.LITTLE_ENDIAN);
                directBuffer.put(data);
                byteBuffer = directBuffer;
            }

        } else {
            try (InputStream inputStream = openEncryptedAsset()) {
                // The capacity is the encrypted length, and PKCS5 padding makes the plaintext 1 to
                // 16 bytes shorter: a 4096-byte asset decrypts to 4080–4095 bytes, so the puts fit
                // and the extra capacity stays unused.
                ByteBuffer directBuffer = ByteBuffer.allocateDirect((int) assetLength);
                directBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    directBuffer.put(buffer, 0, len);
                }
                byteBuffer = directBuffer;
            }
        }

        return byteBuffer;
    }


    public final void initStorageDirs() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Context context = this.context;

        if (DebugFlags.enabled) {
            Log.d("MidiStorage", "getFilesDir(): " + context.getFilesDir());
            Log.d("MidiStorage", "getDatabasePath(): " + context.getDatabasePath("."));
            Log.d("MidiStorage", "getExternalFilesDir(): " + context.getExternalFilesDir("."));
        }

        // Reads StorageUtil's static formats; the value itself is unused.
        DecimalFormat[] decimalFormats = StorageUtil.decimalFormats;
        // Candidate directories in order: the internal files directory first, then each non-null
        // external files directory. The index-based choices below depend on this order.
        File internalDir = context.getFilesDir();
        File[] externalDirs = context.getExternalFilesDirs(null);
        List<File> allDirs = new ArrayList<>();
        allDirs.add(internalDir);
        for (File dir : externalDirs) {
            if (dir != null) {
                allDirs.add(dir);
            }
        }

        if (DebugFlags.enabled) {
            for (File dir : allDirs) {
                Log.d("MidiStorage", "Possible files dir: " + dir);
            }
        }

        shareDir = StorageUtil.selectDir(context, "share");
        if (shareDir != null) {
            // Previous share files are cleared on every call, so files named by createShareFile
            // last only until the next initStorageDirs.
            File[] files = shareDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    StorageUtil.deleteFile(file);
                }
            }
        }

        if (DebugFlags.enabled) {
            Log.d("MidiStorage", "Selected share dir: " + shareDir);
        }

        audioDir = StorageUtil.selectDir(context, "audio");
        if (DebugFlags.enabled) {
            Log.d("MidiStorage", "Selected audio dir: " + audioDir);
        }

        // Presets go only in the first external directory, at index 1; with none, or if the folder
        // cannot be created, presetsDir stays null.
        if (allDirs.size() < 2) {
            presetsDir = null;
        } else {
            presetsDir = new File(allDirs.get(1), "preset");
            if (!presetsDir.isDirectory() && !presetsDir.mkdirs()) {
                presetsDir = null;
            }
        }

        if (DebugFlags.enabled) {
            Log.d("MidiStorage", "Presets dir: " + presetsDir);
        }

        // Assets prefer the first external directory and fall back to the internal one when no
        // external directory was found.
        assetDir = new File(allDirs.size() == 1 ? allDirs.get(0) : allDirs.get(1), "asset");
        if (DebugFlags.enabled) {
            Log.d("MidiStorage", "Asset dir: " + assetDir);
        }

        // If the folder cannot be created, the message goes to FlexibleAdapter.throwIoException,
        // and the return stops setup only if that call returns normally.
        if (!assetDir.isDirectory() && !assetDir.mkdirs()) {
            FlexibleAdapter.throwIoException("Unable to create asset directory");
            return;
        }

        File[] existingAssets = assetDir.listFiles();
        List<String> expectedAssetNames = assetNames;

        if (existingAssets != null) {
            for (File file : existingAssets) {
                // Any file whose name is not in assetNames is removed, so assetDir keeps only the
                // expected assets.
                if (!expectedAssetNames.contains(file.getName())) {
                    if (DebugFlags.enabled) {
                        Log.i("MidiStorage", "Deleting asset file: " + file);
                    }
                    file.delete();
                }
            }
        }

        try {
            for (String assetName : (List<String>) expectedAssetNames) {
                if (DebugFlags.enabled) {
                    Log.d("MidiStorage", "Processing asset file: " + assetName);
                }

                // Assets already present are skipped by decryptAssetToFile, so repeated calls
                // decrypt only the missing ones.
                boolean copied = decryptAssetToFile(new File(assetDir, assetName), assetName);

                if (DebugFlags.enabled) {
                    Log.d("MidiStorage", copied ? "Asset file copied" : "Asset file already present");
                }
            }
        } catch (Exception e) {
            if (DebugFlags.enabled) {
                Log.e("MidiStorage", "Got exception in asset file copy", e);
            }
            // The first failing asset stops the loop; the exception is logged when debugging is on
            // and then rethrown to the caller.
            throw e;
        }
    }
}
