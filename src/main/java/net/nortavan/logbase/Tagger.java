package net.nortavan.logbase;

/**
 * Provides various methods to register tag information.
 */
public interface Tagger extends BaseTagger {
    /**
     * TaggerImpl leaves this empty.
     */
    void flush();

    /**
     * Saves standard tags everytime app launches and creates
     * names such as latest_launch_time, OS_version, etc.
     * <br>
     * setTag is called as needed to update the following tags:
     * <ul>
     *     <li>latest_launch_time</li>
     *     <li>OS</li>
     *     <li>OS_version</li>
     *     <li>language</li>
     *     <li>timezone</li>
     *     <li>device_name</li>
     * </ul>
     */
    void setDeviceTags();
}
