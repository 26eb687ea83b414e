/*
 * Builds one shared instance of each service when the class loads and exposes them through static
 * fields.
 */
package app.shared;

import services.PrimaryService;
import workers.SecondaryService;

public abstract class ServiceHolder {
    public static final PrimaryService primary = new PrimaryService(1);
    public static final SecondaryService secondary = new SecondaryService(2);
}
