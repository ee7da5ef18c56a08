/*
 * Reports the processor count the Java runtime currently makes available.
 */
package app.util6;

public final class CpuInfo {

    public static int getProcessorCount() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        return cpuCount;
    }
}
