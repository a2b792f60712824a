package unnamed;

/**
 * Interface for providing a custom Configuration for a WorkManager instance.
 */
public interface WorkManagerConfigurationProvider {
    /**
     * Returns the Configuration for the WorkManager instance.
     */
    mx0 getWorkManagerConfiguration();
}
