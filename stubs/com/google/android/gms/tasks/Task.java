// Stand-in for Google Play services' Task (not on Maven Central): the type only.
package com.google.android.gms.tasks;

/**
 * An empty body, whereas the library's Task declares abstract methods such as getResult and
 * addOnSuccessListener.
 */
public abstract class Task<T> {
}
