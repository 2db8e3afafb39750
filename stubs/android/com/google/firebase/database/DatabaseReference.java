// Stand-in for Firebase Realtime Database's DatabaseReference (no Firebase service here): a node path; a listener gets the node read once from the stand-in backend (GET <domain>/<first>/<second>, then the rest of the path inside that JSON), unless it is removed before the read answers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads each node once over plain HTTP from the configured domain, whereas Firebase keeps a
 * listener updated on every change. addValueEventListener starts a thread that fetches
 * <first>/<second> and walks the remaining segments through the JSON. It then posts onDataChange
 * or onCancelled to the main thread, but only if the listener is still in ATTACHED. A 404 gives a
 * null value, and paths with fewer than two segments fail. child collapses repeated slashes and
 * trims leading and trailing ones.
 */
public class DatabaseReference {
    /** Listeners still attached; a read that finishes after its listener was removed is not delivered. */
    private static final Set<ValueEventListener> ATTACHED = Collections.synchronizedSet(new HashSet<ValueEventListener>());
    private final String serviceDomain;
    private final String path;

    DatabaseReference(String serviceDomain, String path) {
        this.serviceDomain = serviceDomain;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String joined = path.isEmpty() ? pathString : path + "/" + pathString;
        return new DatabaseReference(serviceDomain, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        ATTACHED.add(listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String[] segments = path.split("/");
                DataSnapshot snapshot = null;
                DatabaseError error = null;
                try {
                    snapshot = new DataSnapshot(read(segments));
                } catch (Exception e) {
                    error = new DatabaseError("cannot read " + path + ": " + e);
                }
                final DataSnapshot result = snapshot;
                final DatabaseError failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ATTACHED.contains(listener)) {
                            return;
                        }
                        if (failure != null) {
                            listener.onCancelled(failure);
                        } else {
                            listener.onDataChange(result);
                        }
                    }
                });
            }
        }, "database-read " + path).start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        ATTACHED.remove(listener);
    }

    /** The value at segments: the backend resource of the first two segments, then the rest walked inside its JSON. */
    private Object read(String[] segments) throws IOException, org.json.JSONException {
        if (segments.length < 2) {
            throw new IOException("the stand-in backend only serves nodes at <collection>/<id> and below");
        }
        URL url = new URL(serviceDomain + "/" + URLEncoder.encode(segments[0], "UTF-8")
                + "/" + URLEncoder.encode(segments[1], "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            Object node;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                node = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
            for (int i = 2; i < segments.length && node != null; i++) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(segments[i]) : null;
            }
            return node == JSONObject.NULL ? null : node;
        } finally {
            connection.disconnect();
        }
    }
}
