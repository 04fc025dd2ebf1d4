// Stand-in for Realm's io.realm.annotations.Ignore (the real library needs Realm's Android-only
// native library). The store neither keeps nor copies the annotated field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
