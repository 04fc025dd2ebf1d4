// Stand-in for Realm's io.realm.Case (the real one needs Realm's Android-only native library).
// Whether string conditions of a query respect letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
