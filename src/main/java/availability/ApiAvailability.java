package availability;

/** Stands in for GMS's GoogleApiAvailability. */
public final class ApiAvailability extends ApiAvailabilityLight {
    /**
     * A single shared instance, created eagerly when the class loads.
     */
    public static final ApiAvailability INSTANCE = new ApiAvailability();
}
