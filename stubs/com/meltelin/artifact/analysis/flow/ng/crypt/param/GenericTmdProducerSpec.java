// Stand-in for the maker's producer library.
package com.meltelin.artifact.analysis.flow.ng.crypt.param;

import java.io.File;

/** What a dataset artifact is built from and where it is written. Its data entries are always encrypted. */
public class GenericTmdProducerSpec {
    private final File termsMetaDataBaseDir;
    private final File allowedUserKeysDir;
    private final File licenseTextFile;
    private final File zipOutputFile;

    public GenericTmdProducerSpec(File termsMetaDataBaseDir, File allowedUserKeysDir, File licenseTextFile, File zipOutputFile, boolean encrypted) {
        this.termsMetaDataBaseDir = termsMetaDataBaseDir;
        this.allowedUserKeysDir = allowedUserKeysDir;
        this.licenseTextFile = licenseTextFile;
        this.zipOutputFile = zipOutputFile;
    }

    public File getTermsMetaDataBaseDir() {
        return termsMetaDataBaseDir;
    }

    public File getAllowedUserKeysDir() {
        return allowedUserKeysDir;
    }

    public File getLicenseTextFile() {
        return licenseTextFile;
    }

    public File getZipOutputFile() {
        return zipOutputFile;
    }
}
