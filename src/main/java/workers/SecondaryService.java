/*
 * Holds one int id, set once at construction, and carries no other state or behavior.
 */
package workers;

public final class SecondaryService {
    public final int id;

    public SecondaryService(int id) {
        this.id = id;
    }
}
