/*
 * Holds one int id, set once at construction; the class has no other state or behavior.
 */
package services;

public final class PrimaryService {
    public final int id;

    public PrimaryService(int id) {
        this.id = id;
    }
}
