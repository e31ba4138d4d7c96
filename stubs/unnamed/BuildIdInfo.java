/** Stand-in: Firebase internals: the build id of one native library of a crash report, with its architecture. */
package unnamed;

/** The build id of one native library of a crash report, with its architecture. */
public final class BuildIdInfo {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdInfo(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
