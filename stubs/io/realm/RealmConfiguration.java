// Stand-in for Realm's configuration: names the in-memory store to open, since Realm's native library can't run on the JVM.
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Names one in-memory store: every configuration built for the same files directory and file name
 * opens the same store.
 */
public class RealmConfiguration {
    private static final String DEFAULT_NAME = "default.realm";

    private final String path;
    private final long schemaVersion;

    private RealmConfiguration(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    /**
     * The key Realm uses to find this configuration's store: the files directory plus the name.
     */
    String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private long schemaVersion;

        /**
         * Takes the context's files directory, so a new application with its own directory gets a
         * new, empty store.
         */
        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            this.directory = context.getFilesDir();
        }

        /**
         * An in-memory store has nothing to migrate, so
         * this only returns the builder.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher");
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, DEFAULT_NAME).getAbsolutePath(), schemaVersion);
        }
    }
}
