package analytics;

/** Stands in for Firebase's AnalyticsConnector component. */
public interface AnalyticsService {
}
