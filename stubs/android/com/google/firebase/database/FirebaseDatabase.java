// Stand-in for Firebase Realtime Database (no Firebase service here): nodes are read from the stand-in backend, whose address is the string setting api_service_domain (or the system property api.service.domain).
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private static volatile FirebaseDatabase instance;

    private final String serviceDomain;

    private FirebaseDatabase(String serviceDomain) {
        this.serviceDomain = serviceDomain;
    }

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            synchronized (FirebaseDatabase.class) {
                if (instance == null) {
                    Context context = FirebaseApp.getInstance().getApplicationContext();
                    int id = context.getResources().getIdentifier("api_service_domain", "string", context.getPackageName());
                    // As ApiDefine reads it: the system property api.service.domain (set by tests) before the setting.
                    instance = new FirebaseDatabase(System.getProperty("api.service.domain", id == 0 ? "" : context.getString(id).trim()));
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(serviceDomain, "");
    }
}
