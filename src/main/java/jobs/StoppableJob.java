package jobs;

/** A running request that can be stopped. */
public interface StoppableJob {
    /**
     * Stops the running request.
     */
    void stop();
}
