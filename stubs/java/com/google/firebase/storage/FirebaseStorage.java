// Stand-in for Firebase Storage's FirebaseStorage: files kept under ${java.io.tmpdir}/ixvodex-storage.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** "gs://bucket/some/path" is the reference "some/path". */
    public StorageReference getReferenceFromUrl(String url) {
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        return new StorageReference(slash < 0 ? "" : rest.substring(slash + 1));
    }
}
