// Stand-in for Realm's io.realm.RealmConfiguration (the real one needs Realm's Android-only native
// library). The in-memory store has one schema and no file, so there is nothing to configure.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder() {
        }

        /** No stored schema can be outdated here, so this changes nothing. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
