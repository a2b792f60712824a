/*
 * Holds a Job so that it can be passed where a JobHolder is expected.
 */
package unnamed;

public final class JobDelegate implements JobHolder {
    public final Job delegate;

    public JobDelegate(Job job) {
        this.delegate = job;
    }
}
