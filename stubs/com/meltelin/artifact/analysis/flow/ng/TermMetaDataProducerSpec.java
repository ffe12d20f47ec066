// Stand-in for the maker's producer library.
package com.meltelin.artifact.analysis.flow.ng;

import com.meltelin.artifact.analysis.flow.ng.crypt.param.GenericTmdProducerSpec;

import java.io.File;

/** A {@link GenericTmdProducerSpec} for a terms metadata (TMD) artifact, which also has a build type. */
public class TermMetaDataProducerSpec extends GenericTmdProducerSpec {
    /** Whom a TMD artifact is built for. */
    public enum BuildType { DEFAULT, INTERNAL }

    private final BuildType buildType;

    public TermMetaDataProducerSpec(File termsMetaDataBaseDir, File allowedUserKeysDir, File licenseTextFile, File zipOutputFile) {
        this(termsMetaDataBaseDir, allowedUserKeysDir, licenseTextFile, zipOutputFile, true, BuildType.DEFAULT);
    }

    public TermMetaDataProducerSpec(File termsMetaDataBaseDir, File allowedUserKeysDir, File licenseTextFile, File zipOutputFile, boolean encrypted, BuildType buildType) {
        super(termsMetaDataBaseDir, allowedUserKeysDir, licenseTextFile, zipOutputFile, encrypted);
        this.buildType = buildType;
    }

    public BuildType getBuildType() {
        return buildType;
    }
}
