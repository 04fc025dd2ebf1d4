// Stand-in for Realm's io.realm.annotations.PrimaryKey (the real library needs Realm's Android-only
// native library). The store keeps at most one row per value of the annotated field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
