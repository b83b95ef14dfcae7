// Stand-in for com.google.firebase.database.IgnoreExtraProperties (Firebase Realtime Database, not served here):
// stored keys without a matching property are skipped silently.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IgnoreExtraProperties {
}
