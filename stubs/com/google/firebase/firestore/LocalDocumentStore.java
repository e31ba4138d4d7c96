// Stand-in for the Cloud Firestore server (com.google.firebase.firestore, not served by any registry): the
// documents are read from this machine. The system property "firestore.local" (or the environment variable
// FIRESTORE_LOCAL) names either a JSON file {"collection": {"documentId": {field: value, ...}, ...}, ...} or a
// folder holding collection/documentId.json files. With neither, every collection is empty.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalDocumentStore {
    public static final String PROPERTY = "firestore.local";

    private LocalDocumentStore() {
    }

    /** The location of the documents, or null when none is set. */
    public static File location() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty())
            path = System.getenv("FIRESTORE_LOCAL");
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** The documents of a collection, in document id order. */
    public static List<DocumentSnapshot> read(String collection) throws IOException {
        File location = location();
        ArrayList<DocumentSnapshot> documents = new ArrayList<>();
        if (location == null)
            return documents;
        Type mapType = new TypeToken<LinkedHashMap<String, Object>>() {}.getType();
        Gson gson = new Gson();
        if (location.isDirectory()) {
            File[] files = new File(location, collection).listFiles();
            if (files == null)
                return documents;
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                if (!file.isFile() || !name.endsWith(".json"))
                    continue;
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    Map<String, Object> data = gson.fromJson(reader, mapType);
                    documents.add(new QueryDocumentSnapshot(name.substring(0, name.length() - 5), data));
                }
            }
        } else {
            Map<String, Object> all;
            try (Reader reader = Files.newBufferedReader(location.toPath(), StandardCharsets.UTF_8)) {
                all = gson.fromJson(reader, mapType);
            }
            Object docs = all == null ? null : all.get(collection);
            if (docs instanceof Map) {
                ArrayList<String> ids = new ArrayList<>(((Map<String, Object>) docs).keySet());
                java.util.Collections.sort(ids);
                for (String id : ids)
                    documents.add(new QueryDocumentSnapshot(id, (Map<String, Object>) ((Map<String, Object>) docs).get(id)));
            }
        }
        return documents;
    }
}
